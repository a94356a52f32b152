/*
 * Checked exception that carries a String array of steps; getSteps() returns that same array.
 */
package com.lorlavo.sdk.exceptions;

public class IncompleteStepsException extends Exception {

    private String[] steps;

    public IncompleteStepsException(String[] steps) {
        this.steps = steps;
    }

    public String[] getSteps() {
        return steps;
    }
}

/*
 * Result carrying an array of step strings, kept and returned by reference as passed.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class StepsError extends Result{
    private String[] steps;

    public StepsError(String[] steps) {
        this.steps = steps;
    }

    public String[] getSteps() {
        return this.steps;
    }
}

/*
 * Wraps a single boolean as a Result so a task can answer yes or no.
 */
package com.lorlavo.sdk.caldeno.core.results;

public class BooleanValue extends Result{

    private boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public boolean isTrue() {
        return this.value;
    }
}

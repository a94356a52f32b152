/*
 * Result carrying an error message; Task treats any such result as a failed run.
 */
package com.lorlavo.sdk.caldeno.core.results;

public class ErrorResult extends Result {

    private String error;

    public ErrorResult(String error) {
        this.error = error;
    }

    public String getError() {
        return this.error;
    }
}

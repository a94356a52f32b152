/*
 * Result carrying an error message; the list managers return it when a change repeats.
 */
package com.lorlavo.sdk.caldeno.core.results;

public class ServerError extends Result {

    private final String error;

    public ServerError(String error) {
        this.error = error;
    }

    public String getError() {
        return this.error;
    }
}

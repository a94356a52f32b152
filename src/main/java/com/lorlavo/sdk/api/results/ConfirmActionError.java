/*
 * Result carrying the message of a failed confirm-action request, stored exactly as passed to the
 * constructor.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;

/**
 * API error for confirm-action requests
 *
 */
public class ConfirmActionError extends Result {
    private String message;
    public ConfirmActionError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

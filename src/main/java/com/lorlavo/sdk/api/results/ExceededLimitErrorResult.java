/*
 * Result reporting that a request exceeded a limit, carrying the message given to the constructor.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;

/**
 * API limit error
 *
 */
public class ExceededLimitErrorResult extends Result {
    private String message;

    public ExceededLimitErrorResult(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

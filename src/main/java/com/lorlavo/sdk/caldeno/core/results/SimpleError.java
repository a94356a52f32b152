package com.lorlavo.sdk.caldeno.core.results;

/**
 * An ErrorResult carrying only a message, such as the server's error text.
 */
public class SimpleError extends ErrorResult {

    public SimpleError(String error) {
        super(error);
    }
}

/*
 * Checked exception that stores its message twice: as the Exception message and as the error field
 * returned by getError().
 */
package com.lorlavo.sdk.exceptions;

public class ErrorException extends Exception {

    private final String error;

    public ErrorException(String error) {
        super(error);
        this.error = error;
    }

    public String getError() {
        return this.error;
    }
}

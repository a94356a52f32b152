/*
 * Unchecked exception with only a message, so methods that throw it need not declare it.
 */
package com.lorlavo.sdk.exceptions;

public class KnownException extends RuntimeException {

    public KnownException(String message) {
        super(message);
    }
}

/*
 * Checked exception whose only content is the message handed to Exception.
 */
package com.lorlavo.sdk.caldeno.core.exceptions;

public class NetworkErrorException extends Exception {
    public NetworkErrorException(String msg) {
        super(msg);
    }
}

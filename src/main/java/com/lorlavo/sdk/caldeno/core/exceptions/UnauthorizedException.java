/*
 * Checked exception with no message; ApiRunner converts it into an AuthError result.
 */
package com.lorlavo.sdk.caldeno.core.exceptions;

public class UnauthorizedException extends Exception {

    public UnauthorizedException() {
    }
}

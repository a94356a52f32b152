package com.lorlavo.sdk.caldeno.core.results;

/**
 * Custom error class to indicate that something is not authorized
 */
public class AuthError extends Result {

}

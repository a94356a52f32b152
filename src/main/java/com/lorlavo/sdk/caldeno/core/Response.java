package com.lorlavo.sdk.caldeno.core;

/**
 * Immutable class
 *
 * Wrapper for the HTTP Response from the Network module
 * Useful for storing StatusCode and Content
 */
public class Response {

	// The following codes can be used on the switch statements

	public static final int STATUS_BAD_REQUEST = 400;

	/**
	 * Token expired or not provided.
	 */
	public static final int STATUS_UNAUTHORIZED = 401;

	/**
	 * User does not have enough permissions to perform the request.
	 */
	public static final int STATUS_FORBIDDEN = 403;

	/**
	 * The requested resource does not exist.
	 */
	public static final int STATUS_NOT_FOUND = 404;

	public static final int STATUS_CONFLICT = 409;

	public static final int STATUS_INTERNAL_SERVER_ERROR = 500;

	/**
	 * Request succeeded without content.
	 */
	public static final int STATUS_CODE_NO_CONTENT = 204;

	/**
	 * Data was retrieved
	 */
	public static final int STATUS_CODE_OK = 200;

	/**
	 * Data was created
	 */
	public static final int STATUS_CODE_CREATED = 201;

	public static final int STATUS_CODE_FOUND = 302;

	private final int statusCode;
	private final String bytes;

	/**
	 * The body is held as the String it is given.
	 */
	public Response(int statusCode, String bytes) {
		this.statusCode = statusCode;
		this.bytes = bytes;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getBytes() {
		return bytes;
	}

	/**
	 * Shortcut for checking Status >= 200 && Status <= 302
	 * @return true if Status >= 200 && Status <= 302
	 */
	public boolean isSuccessful() {
		// The range is inclusive 200..302, so some redirects count as success. For example, 302 is
		// true, while 303 and 199 are false.
		return statusCode >= STATUS_CODE_OK &&
				statusCode < STATUS_CODE_FOUND + 1;
	}
}

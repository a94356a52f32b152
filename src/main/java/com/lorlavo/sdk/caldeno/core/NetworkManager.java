/*
 * Contract that sends an ApiRequest and returns its Response.
 */
package com.lorlavo.sdk.caldeno.core;

public interface NetworkManager {
	Response execute(ApiRequest request);
}

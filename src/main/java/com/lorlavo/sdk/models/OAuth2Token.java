/*
 * Wraps one access token string, read-only, with no setter here.
 */
package com.lorlavo.sdk.models;

public class OAuth2Token {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}

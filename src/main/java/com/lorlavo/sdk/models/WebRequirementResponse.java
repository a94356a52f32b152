/*
 * ApiError subclass that also carries a WebRequirementData payload holding a URL.
 */
package com.lorlavo.sdk.models;

public class WebRequirementResponse extends ApiError {
    private WebRequirementData data;

    public WebRequirementData getData() {
        return data;
    }
}

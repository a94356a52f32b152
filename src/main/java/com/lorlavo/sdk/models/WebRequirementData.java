/*
 * Wraps a single URL string used as the data of a web-requirement response.
 */
package com.lorlavo.sdk.models;

public class WebRequirementData {
    private String url;

    public String getUrl() {
        return url;
    }
}

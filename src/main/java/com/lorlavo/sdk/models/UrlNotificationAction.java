/*
 * A Result carrying a single URL, fixed at construction and exposed through a getter.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class UrlNotificationAction extends Result {

    private String url;

    public UrlNotificationAction(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

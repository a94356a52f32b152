/*
 * Result holding one cover photo URL and a flag read from the JSON key "default", which is a Java
 * keyword.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.google.gson.annotations.SerializedName;

public class GoogleCoverPhoto extends Result {
    private String url;
    @SerializedName("default")
    private boolean isDefault;

    public String getUrl() {
        return url;
    }

    public boolean isDefault() {
        return isDefault;
    }
}

/*
 * A Result carrying the text to share, read-only with no setter.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class ShareData extends Result {
    private String textToShare;

    public String getTextToShare() {
        return textToShare;
    }
}

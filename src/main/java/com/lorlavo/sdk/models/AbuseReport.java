package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

/**
 * Abuse reasons to choose from, plus a body text. Only the body can be changed after parsing.
 */
public class AbuseReport extends Result {
    private Setting[] abuses; // Array of label=>value pairs
    private String body; // The body userVisible message

    public Setting[] getAbuses() {
        return abuses;
    }

    // Getters

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}

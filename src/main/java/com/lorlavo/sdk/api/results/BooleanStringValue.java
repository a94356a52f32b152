package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.BooleanValue;

/**
 * A BooleanValue that also carries a message to show, such as the server's text.
 */
public class BooleanStringValue extends BooleanValue {

    private String message;

    public BooleanStringValue(boolean value, String message) {
        super(value);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

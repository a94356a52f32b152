/*
 * A Result subtype holding a message, an integer code and a MatchPaymentData payload, all
 * read-only; MatchSubscription reaches payment info through getData.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class MatchPayment extends Result {

    private String  message;
    private int     code;
    private MatchPaymentData data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public MatchPaymentData getData() {
        return data;
    }
}

/*
 * Wraps a single PaymentInfo, which MatchSubscription's service getters read.
 */
package com.lorlavo.sdk.models;

public class MatchPaymentData {
    private PaymentInfo paymentInfo;

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }
}

/*
 * Result wrapping an array of payment log entries, given at construction and returned unchanged by
 * its getter.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class ChargeLog extends Result {
    private PaymentLog[] items;

    public ChargeLog(PaymentLog[] items) {
        this.items = items;
    }

    public PaymentLog[] getItems() {
        return items;
    }
}

/*
 * Holds a payment card and an invoice holder as a Result, each read through its own getter and
 * never changed by this class.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class Account extends Result {
    private PaymentCard card;
    private InvoiceHolder holder;

    public InvoiceHolder getHolder() {
        return holder;
    }

    public PaymentCard getCard() {
        return card;
    }
}

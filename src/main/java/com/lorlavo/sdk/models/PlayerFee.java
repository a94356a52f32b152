/*
 * A read-only amount and currency pair; this class never sets either field.
 */
package com.lorlavo.sdk.models;

public class PlayerFee {
    private double amount;
    private String currency;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}

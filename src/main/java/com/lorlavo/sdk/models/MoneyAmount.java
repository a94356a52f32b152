/*
 * A money value with its currency code, display symbol, an optional description and coupon code.
 * All fields are set and read through plain accessors, and uiAmount builds the on-screen text from
 * the symbol and the amount.
 */
package com.lorlavo.sdk.models;

import java.util.Locale;

public class MoneyAmount {
    private double amount;
    private String currency;
    private String currencySymbol;
    private String description;
    private String couponCode;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Symbol, space, amount to two decimals in the default locale, e.g. "€ 12,50".
     */
    public String uiAmount() {
        // The "%.2f" conversion rounds half up. With symbol "$", amount 3.456 and an English
        // locale this gives "$ 3.46". A null symbol prints as "null".
        return String.format(Locale.getDefault(), "%s %.2f", currencySymbol, amount);
    }
}

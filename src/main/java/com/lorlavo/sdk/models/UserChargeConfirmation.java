package com.lorlavo.sdk.models;

/**
 * Sent as the "charge" body parameter: the total the user confirmed and the coupon code used.
 */
public class UserChargeConfirmation {
    private double amount;
    private String currency;
    private String coupon;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}

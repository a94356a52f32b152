package com.lorlavo.sdk.models;

/**
 * Sign-in details of the logged user (email and phone); the payment account is Account.
 */
public class UserAccount {
    private String email;
    private String phonePrefix;
    private String phoneNumber;
    private boolean phoneVerified;

    public String getEmail() {
        return email;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }
}

package com.lorlavo.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * Session data received after login.
 */
public class LoggedUserData {
    /**
     * The JSON key contains a hyphen, so it is mapped explicitly onto authToken.
     */
    @SerializedName("auth-token")
    private OAuth2Token authToken; // Is auth-token object containing the OAuth2 token
    private User user; // Is the userObject containing the User
    private String locale; // Is the locale
    private UserLocation location; // Is the user location
    private Account account; // Is the user payment method
    private UserPermission permissions; // Is the object containing the user permissions

    public OAuth2Token getAuthToken() {
        return authToken;
    }

    // Getters

    public String getLocale() {
        return locale;
    }

    public UserLocation getLocation() {
        return location;
    }

    public Account getAccount() {
        return account;
    }

    public UserPermission getPermissions() {
        return permissions;
    }

    public User getUser() {
        return user;
    }

}

/*
 * Bundles a user's settings: notification groups, preferences, the user, account, location and a
 * GDPR data URL. Only the user can be replaced, through setUser; the rest are read-only.
 */
package com.lorlavo.sdk.models;

public class UserSettings {
    private UserNotifications notifications;
    private Setting[] preferences;
    private User user;
    private UserAccount account;
    private UserLocation location;
    /**
     * Held separately from User.gdprUrl; nothing here links the two values.
     */
    private String urlGdprData;

    public String getUrlGdprData() {
        return this.urlGdprData;
    }

    public User getUser() {
        return user;
    }

    public UserLocation getLocation() {
        return location;
    }

    public UserAccount getAccount() {
        return account;
    }

    public Setting[] getPreferences() {
        return preferences;
    }

    public UserNotifications getNotifications() {
        return notifications;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

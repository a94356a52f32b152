/*
 * Groups notification settings into four Setting arrays (channels, matches, profile and general),
 * each returned as stored and possibly null.
 */
package com.lorlavo.sdk.models;

public class UserNotifications {
    private Setting[] channels;
    private Setting[] matches;
    private Setting[] profile;
    private Setting[] general;

    public Setting[] getChannels() {
        return channels;
    }

    public Setting[] getGeneral() {
        return general;
    }

    public Setting[] getMatches() {
        return matches;
    }

    public Setting[] getProfile() {
        return profile;
    }
}

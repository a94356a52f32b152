/*
 * Pairs a user with the status of an invite, both read-only.
 */
package com.lorlavo.sdk.models;

public class MatchInvite {
    private User user;
    private InviteStatus status;

    public User getUser() {
        return user;
    }

    public InviteStatus getStatus() {
        return status;
    }
}

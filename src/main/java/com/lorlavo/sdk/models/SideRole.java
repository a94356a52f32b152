/*
 * Carries a players count, read-only; this class never sets it.
 */
package com.lorlavo.sdk.models;

public class SideRole {
    private int playersCount;

    public int getPlayersCount() {
        return playersCount;
    }
}

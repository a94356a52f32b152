/*
 * Holds four read-only counts for a venue: players, close users, played matches and followers;
 * unset counts stay 0.
 */
package com.lorlavo.sdk.models;

public class StructureCounters {
    private int players;
    private int closeUsers;
    private int playedMatches;
    private int followers;

    public int getPlayers() {
        return players;
    }

    public int getCloseUsers() {
        return closeUsers;
    }

    public int getPlayedMatches() {
        return playedMatches;
    }

    public int getFollowers() {
        return followers;
    }
}

/*
 * Aggregates a user's totals (no-shows, lates, follower and following counts, faced users) and an
 * array of per-sport statistics as UserSportStats.
 */
package com.lorlavo.sdk.models;

public class UserStats {
    private int noshows;
    /**
     * A double, unlike the other counters here, which are ints.
     */
    private double lates;
    private int followersUsers;
    private int followingUsers;
    private int facedUsers;

    private UserSportStats[] sportsStats;

    public int getNoshows() {
        return noshows;
    }

    public double getLates() {
        return lates;
    }

    public int getFollowersUsers() {
        return followersUsers;
    }

    public int getFollowingUsers() {
        return followingUsers;
    }

    public int getFacedUsers() {
        return facedUsers;
    }

    public UserSportStats[] getSportsStats() {
        return sportsStats;
    }
}

/*
 * Holds one season's statistics for a user in a sport: a name and season label, counts of owned,
 * scheduled and played matches and their outcomes, scored points, no-shows, average vote, MVP
 * count and faced users. All values are read-only here and stay 0 or null when unset.
 */
package com.lorlavo.sdk.models;

public class UserSportSeasonStats {
    private String name;
    private String season;
    private int ownedMatches;
    private int scheduledMatches;
    private int playedMatches;
    private int scoredPoints;
    private int noShows;
    private double averageVote;
    /**
     * Exposed through getMvpMatches, not getMvp as in UserSportStats.
     */
    private int mvp;
    private int facedUsers;
    private int wonMatches;
    private int lostMatches;
    private int drawnMatches;

    public String getName() {
        return name;
    }

    public String getSeason() {
        return season;
    }

    public int getNoShows() {
        return noShows;
    }

    /**
     * Returned as a raw double, unlike UserSportStats.getAvgVote, which formats it to text.
     */
    public double getAverageVote() {
        return averageVote;
    }

    public int getScoredPoints() {
        return scoredPoints;
    }

    public int getPlayedMatches() {
        return playedMatches;
    }

    public int getOwnedMatches() {
        return ownedMatches;
    }

    public int getScheduledMatches() {
        return scheduledMatches;
    }

    public int getMvpMatches() {
        return mvp;
    }

    public int getFacedUsers() {
        return facedUsers;
    }

    public int getWonMatches() {
        return wonMatches;
    }

    public int getLostMatches() {
        return lostMatches;
    }

    public int getDrawnMatches() {
        return drawnMatches;
    }
}

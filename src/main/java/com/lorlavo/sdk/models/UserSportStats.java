/*
 * Holds a user's overall statistics for one sport, with role and level, plus a per-season
 * breakdown in seasonsStats. Besides raw getters, it offers a clamped level bar, a formatted
 * average vote and a null-safe check for season data.
 */
package com.lorlavo.sdk.models;

public class UserSportStats {
    private Sport sport;
    private Role role;
    private double level;
    private int ownedMatches;
    private int scheduledMatches;
    private int playedMatches;
    private int scoredPoints;
    private int noShows;
    private double avgVote;
    private int mvp;
    private int facedUsers;
    private int wonMatches;
    private int lostMatches;
    private int drawnMatches;
    private int playedWithMe;
    private UserSportSeasonStats[] seasonsStats;

    public int getPlayedWithMe() {
        return playedWithMe;
    }

    public Sport getSport() {
        return sport;
    }

    public Role getRole() {
        return role;
    }

    public UserSportSeasonStats[] getSeasonsStats() {
        return seasonsStats;
    }

    /**
     * True only for a non-null, non-empty array.
     */
    public boolean hasSeasonStats() {
        return seasonsStats != null && seasonsStats.length > 0;
    }

    public double getLevel() {
        return level;
    }

    /**
     * Same mapping as User.getLevelBar: (level - 25) / 75 * 100, rounded and clamped to 5 to 100.
     * For example, level 40 gives 20.
     */
    public double getLevelBar() {
        return Math.min(100, Math.max(5, Math.round(((level - 25) / 75) * 100)));
    }

    public int getNoShows() {
        return noShows;
    }

    /**
     * Formats to two decimals in the default locale, e.g. 6.5 gives "6.50".
     */
    public String getAvgVote() {
        return String.format("%.2f", avgVote);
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

    public int getMvp() {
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

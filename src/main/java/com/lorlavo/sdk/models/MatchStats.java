/*
 * Holds a goalkeeper count and a MatchStatsSides with per-side statistics, both read-only.
 */
package com.lorlavo.sdk.models;

public class MatchStats {
    private int goalkeepersCount;
    private MatchStatsSides sides;

    public int getGoalkeepersCount() {
        return goalkeepersCount;
    }

    public MatchStatsSides getSides() {
        return sides;
    }
}

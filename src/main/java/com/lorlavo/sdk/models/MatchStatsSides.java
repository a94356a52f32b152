/*
 * Groups per-side statistics: average level, average age, quotation and prediction as SideStat
 * values, plus a SideStatRole array, all read-only with no setters.
 */
package com.lorlavo.sdk.models;

public class MatchStatsSides {
    private SideStat avgLevel;
    private SideStat avgAge;
    private SideStat quotation;
    private SideStat prediction;
    private SideStatRole[] roles;

    public SideStat getAvgLevel() {
        return avgLevel;
    }

    public SideStat getAvgAge() {
        return avgAge;
    }

    public SideStat getQuotation() {
        return quotation;
    }

    public SideStat getPrediction() {
        return prediction;
    }

    public SideStatRole[] getRoles() {
        return roles;
    }
}

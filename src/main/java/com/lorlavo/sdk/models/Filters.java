package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

/**
 * Filter options for match lists. Each Setting is a label and value pair, as described below.
 */
public class Filters extends Result {
    /**
     * If user has subscribed privately to the community returns a Setting with
     * Label "All" and Value "0"
     * Otherwise returns a list of Setting objects defining the active sports:
     * - Label: Sport Name
     * - Value: Sport Id
     */
    private Setting[] sports;
    /**
     * It returns a Setting with Label "All Matches" and Value "0";
     * In public communities if has Facebook connected and is subscribed will return a Setting with
     * Label "My Matches" and Value "1";
     * In private communities will return a Setting with
     * Label "All Matches" and Value "1";
     */
    private Setting[] matches;

    public Setting[] getSports() {
        return sports;
    }

    public Setting[] getMatches() {
        return matches;
    }
}

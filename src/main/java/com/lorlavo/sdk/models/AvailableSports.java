/*
 * Wraps an array of sports and, for a chosen sport, builds the team sizes it allows as key/value
 * options.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class AvailableSports extends Result {
    private Sport[] sports;

    public AvailableSports(Sport[] sports) {
        this.sports = sports;
    }

    public Sport[] getSports() {
        return sports;
    }

    /**
     * Matches the sport by id, not by reference; with team sizes 3 to 5 it returns keys "3", "4",
     * "5" labelled "3 vs 3", "4 vs 4", "5 vs 5", and an empty array when no id matches.
     */
    public KeyValue[] getSits(Sport sport) {
        for (Sport s : sports) {
            if (s.getId() == sport.getId()) {
                KeyValue[] keys = new KeyValue[s.getMaxTeamSize() - s.getMinTeamSize() + 1];
                for (int i = s.getMinTeamSize(), j = 0; i < s.getMaxTeamSize() + 1; i++, j++) {
                    keys[j] = new KeyValue(String.valueOf(i), String.format("%d vs %d", i, i));
                }
                return keys;
            }
        }

        return new KeyValue[0];
    }
}

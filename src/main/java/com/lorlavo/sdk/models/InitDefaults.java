/*
 * Holds the default match settings, exposed by a single getter.
 */
package com.lorlavo.sdk.models;

public class InitDefaults {
    private MatchDefaults match;

    public MatchDefaults getMatch() {
        return match;
    }
}

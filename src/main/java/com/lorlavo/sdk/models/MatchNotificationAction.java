/*
 * A Result subtype that carries one match id, set in the constructor and only read afterwards.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class MatchNotificationAction extends Result {

    private int matchId;

    public MatchNotificationAction(int matchId) {
        this.matchId = matchId;
    }

    public int getMatchId() { return matchId; }
}

/*
 * Result exposing an array of match invites through one getter, returned as stored.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.MatchInvite;

public class InvitesResult extends Result {
    private MatchInvite[] items;

    public MatchInvite[] getItems() {
        return items;
    }
}

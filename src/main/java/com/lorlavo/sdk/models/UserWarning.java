/*
 * Result subclass carrying a list of warnings together with a title, actions and matches, all
 * exposed through read-only getters.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class UserWarning extends Result {

    private Warning[] items;
    private String title;
    private Action[] actions;
    private Match[] matches;

    public Warning[] getItems() {
        // A missing array becomes an empty one, so loops over getItems need no null check; the
        // other getters may still return null.
        if (items == null)
            return new Warning[0];
        return items;
    }

    public String getTitle() {
        return title;
    }

    public Action[] getActions() {
        return actions;
    }

    public Match[] getMatches() {
        return matches;
    }
}

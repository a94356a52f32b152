/*
 * One warning with a title and optional actions and matches; the has-methods let callers test for
 * content without their own null checks.
 */
package com.lorlavo.sdk.models;

public class Warning {
    private String title;
    private Action[] actions;
    private Match[] matches;

    public String getTitle() {
        return title;
    }

    public Action[] getActions() {
        return actions;
    }

    public Match[] getMatches() {
        return matches;
    }

    /**
     * True only when the array exists and holds at least one element; hasMatches follows the same
     * rule.
     */
    public boolean hasActions() {
        return getActions() != null && getActions().length > 0;
    }

    public boolean hasMatches() {
        return getMatches() != null && getMatches().length > 0;
    }
}

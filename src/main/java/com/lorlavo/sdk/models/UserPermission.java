/*
 * Holds a single read-only flag granting permission to post recurring matches.
 */
package com.lorlavo.sdk.models;

public class UserPermission {
    private boolean canPostRecurringMatches;

    public boolean canPostRecurringMatches() {
        return canPostRecurringMatches;
    }
}

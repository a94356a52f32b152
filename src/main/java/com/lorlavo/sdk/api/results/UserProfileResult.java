/*
 * Result for a user profile holding the user, their stats and a board of activities, with checks
 * for whether the optional parts have content.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.User;
import com.lorlavo.sdk.models.UserMe;
import com.lorlavo.sdk.models.UserStats;

/**
 * The info retrieved from server for a user profile
 *
 */
public class UserProfileResult extends Result{
    private User user;
    private UserStats stats;
    private BoardItemsResult boardActivities;

    public User getUser() {
        return user;
    }

    public UserStats getStats() {
        return stats;
    }

    public BoardItemsResult getBoardActivities() {
        return boardActivities;
    }

    /**
     * Delegates to the user, so user must be non-null.
     */
    public UserMe getMe() {
        return this.user.getMe();
    }

    /**
     * True only when activities exist, have an items array and that array is non-empty; the checks
     * short-circuit, so none of them dereferences null.
     */
    public boolean hasBoardActivities() {
        return  boardActivities != null &&
                boardActivities.getItems() != null &&
                boardActivities.getItems().length > 0;
    }

    public boolean hasStats(){
        return stats != null &&
                stats.getSportsStats() != null &&
                stats.getSportsStats().length > 0;
    }
}

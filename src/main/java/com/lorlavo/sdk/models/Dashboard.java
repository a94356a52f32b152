/*
 * Groups the data for one dashboard view into a single Result: the notifications and feed boards,
 * played, scheduled and scheduled-owned matches, widgets, and a count of boards with unread
 * messages.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class Dashboard extends Result {
    private int unreadMessageBoards;
    private Board notificationsBoard;
    private Board feedBoard;
    private Match[] playedMatches;
    private Match[] scheduledMatches;
    private Match[] scheduledOwnedMatches;
    private Widget[] widgets;


    /**
     * No setter exists for this or any other field here, so the class never changes what it holds.
     */
    public int getUnreadMessageBoards() {
        return unreadMessageBoards;
    }

    public Board getNotificationsBoard() {
        return notificationsBoard;
    }

    public Board getFeedBoard() {
        return feedBoard;
    }

    public Match[] getPlayedMatches() {
        return playedMatches;
    }

    public Match[] getScheduledMatches() {
        return scheduledMatches;
    }

    public Match[] getScheduledOwnedMatches() {
        return scheduledOwnedMatches;
    }

    public Widget[] getWidgets() {
        return widgets;
    }
}

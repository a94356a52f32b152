/*
 * Flattens a dashboard into one ordered list of displayable items plus its unread message board
 * count. Each section is added only when it has content, in a fixed order: notifications board,
 * played matches, scheduled matches, owned scheduled matches, each widget, then the feed board.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Dashboard;
import com.lorlavo.sdk.models.FeedBoard;
import com.lorlavo.sdk.models.NotificationsBoard;
import com.lorlavo.sdk.models.PlayedMatches;
import com.lorlavo.sdk.models.ScheduledMatches;
import com.lorlavo.sdk.models.ScheduledOwnedMatches;

import java.util.ArrayList;
import java.util.Arrays;

public class DashboardResult extends Result {
    private ArrayList<Object> items;
    private int unreadMessageBoards;

    public DashboardResult(Dashboard dash) {
        unreadMessageBoards = dash.getUnreadMessageBoards();

        items = new ArrayList();

        // Only the feed board is null-checked; the dashboard, its notifications board and its
        // match and widget arrays must be non-null here.
        if(dash.getNotificationsBoard().getItems().length > 0) {
            items.add(new NotificationsBoard(dash.getNotificationsBoard()));
        }
        if(dash.getPlayedMatches().length > 0) {
            items.add(new PlayedMatches(dash.getPlayedMatches()));
        }
        if(dash.getScheduledMatches().length > 0) {
            items.add(new ScheduledMatches(dash.getScheduledMatches()));
        }
        if(dash.getScheduledOwnedMatches().length > 0) {
            items.add(new ScheduledOwnedMatches(dash.getScheduledOwnedMatches()));
        }
        if(dash.getWidgets().length > 0) {
            // Widgets are added one by one rather than wrapped, so with two widgets and only
            // played matches the list is [PlayedMatches, widget1, widget2].
            items.addAll(Arrays.asList(dash.getWidgets()));
        }
        if(dash.getFeedBoard() != null && dash.getFeedBoard().getItems().length > 0) {
            items.add(new FeedBoard(dash.getFeedBoard()));
        }
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public int getUnreadMessageBoards() {
        return unreadMessageBoards;
    }
}

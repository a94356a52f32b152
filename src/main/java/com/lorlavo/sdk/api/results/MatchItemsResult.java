/*
 * Result for a matches board holding the match array, optional filters, an unread board count and
 * a date filter flag.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Filters;
import com.lorlavo.sdk.models.Match;

/**
 * Return the items in "matches" board
 *
 */
public class MatchItemsResult extends Result {
    private Match[] items;
    private Filters filters;
    private int unreadMessageBoards;
    private boolean hasDateFilter;
    private boolean hasFilters;

    public MatchItemsResult(Match[] items) {
        this.items = items;
    }

    public Match[] getItems() {
        return items;
    }

    public Filters getFilters() {
        return filters;
    }

    /**
     * The date filter flag is only set through this setter and is false until it is called.
     */
    public void setHasDateFilter(boolean hasDateFilter) {
        this.hasDateFilter = hasDateFilter;
    }

    public boolean hasDateFilter() {
        return hasDateFilter;
    }

    /**
     * Whether filters are present is derived from the filters field being non-null.
     */
    public boolean hasFilters() {
        return this.filters != null;
    }

    public int getUnreadMessageBoards() {
        return this.unreadMessageBoards;
    }
}

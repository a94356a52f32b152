/*
 * Pairs the first page of a feed board with two flags the caller manages: one for a load in
 * progress, one for when no more data remains.
 */
package com.lorlavo.sdk.models;

public class FeedBoard {
    private Board feedBoard;
    private boolean loading;
    private boolean allDataHasBeenLoaded;

    /**
     * Both flags start false, and only their setters change them; the board itself is never
     * replaced.
     */
    public FeedBoard(Board firstPageBoard) {
        feedBoard = firstPageBoard;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isAllDataHasBeenLoaded() {
        return allDataHasBeenLoaded;
    }

    public void setAllDataHasBeenLoaded(boolean allDataHasBeenLoaded) {
        this.allDataHasBeenLoaded = allDataHasBeenLoaded;
    }

    public Board getFeedBoard() {
        return feedBoard;
    }
}

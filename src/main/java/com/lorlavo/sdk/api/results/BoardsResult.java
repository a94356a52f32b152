/*
 * Turns a boards response into a Result holding its boards and unread count, using an empty array
 * and zero when no response is given.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Board;
import com.lorlavo.sdk.models.BoardsResponse;

/**
 * Return the dashboard boards retrieved from server
 *
 */
public class BoardsResult extends Result {
    private Board[] boards;
    private int unreadCount;

    public BoardsResult(BoardsResponse response) {
        // A null response yields a zero-length array rather than null, so callers can loop over
        // getBoards() without a null check.
        if (response == null) {
            this.boards = new Board[0];
            this.unreadCount = 0;
        } else {
            this.boards = response.getItems();
            this.unreadCount = response.getUnreadCount();
        }

    }

    public Board[] getBoards() {
        return this.boards;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }
}

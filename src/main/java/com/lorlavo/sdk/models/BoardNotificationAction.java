/*
 * Result carrying only a board id, set once at construction and read back through its getter.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class BoardNotificationAction extends Result {
    private int boardId;

    public BoardNotificationAction(int boardId) {
        this.boardId = boardId;
    }

    public int getBoardId() {
        return boardId;
    }
}

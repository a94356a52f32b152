/*
 * Holds a list of boards together with an unread count, both exposed read-only.
 */
package com.lorlavo.sdk.models;

public class BoardsResponse {
    private Board[] items;
    private int unreadCount;

    public Board[] getItems() {
        return items;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}

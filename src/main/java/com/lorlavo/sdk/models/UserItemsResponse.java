/*
 * Wraps an array of users under the items key, with a getter and a setter.
 */
package com.lorlavo.sdk.models;

public class UserItemsResponse {
    private User[] items;

    public void setItems(User[] items) {
        this.items = items;
    }

    public User[] getItems() {
        return items;
    }
}

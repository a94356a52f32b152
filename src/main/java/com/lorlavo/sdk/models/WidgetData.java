/*
 * Holds the user array attached to a widget's data.
 */
package com.lorlavo.sdk.models;

public class WidgetData {
    private User[] users;

    public User[] getUsers() {
        return users;
    }
}

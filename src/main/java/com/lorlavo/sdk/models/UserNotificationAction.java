/*
 * A Result carrying the id of a user, fixed at construction and exposed through a getter.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class UserNotificationAction extends Result {
    private int userId;

    public UserNotificationAction(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}

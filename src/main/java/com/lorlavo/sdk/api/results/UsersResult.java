/*
 * Result wrapping an array of users; getUsers() returns the items array stored by the constructor.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.User;

/**
 * The users retrieved from server
 *
 */
public class UsersResult extends Result {

    private User[] items;

    public UsersResult(User[] items) {
        this.items = items;
    }

    public User[] getUsers() {
        return items;
    }
}

package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

/**
 * A user list; user tells whether the user being edited is a member of it.
 */
public class UserList extends Result {
    private int id;
    private String name;
    private int membersCount;
    private User user;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public User getUser() {
        return user;
    }
}

/*
 * Result pairing the logged-in user's User with their UserAccount; both are set once in the
 * constructor and returned as given by the getters, and neither is checked for null.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.User;
import com.lorlavo.sdk.models.UserAccount;

/**
 * The information retrieved from server for a logged user
 *
 */
public class UserResult extends Result {
    private User user;
    private UserAccount account;

    public UserResult(User user, UserAccount account) {
        this.user = user;
        this.account = account;
    }

    public User getUser() {
        return user;
    }

    public UserAccount getAccount() {
        return account;
    }
}

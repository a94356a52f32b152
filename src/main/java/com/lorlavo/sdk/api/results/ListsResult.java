package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.UserList;

/**
 * Return the items in "user lists"
 *
 */
public class ListsResult extends Result {
    /**
     * No code in this class assigns items, so getItems may return null.
     */
    private UserList[] items;

    public UserList[] getItems() {
        return items;
    }
}

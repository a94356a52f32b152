/*
 * Carries an array of board items as a Result; the constructor keeps the array reference as given
 * and the getter returns that same array.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.BoardItem;

/**
 * Return the items in an "item-list" board
 *
 */
public class BoardItemsResult extends Result {
    private BoardItem[] items;

    public BoardItemsResult(BoardItem[] items) {
        this.items = items;
    }

    public BoardItem[] getItems() {
        return items;
    }
}

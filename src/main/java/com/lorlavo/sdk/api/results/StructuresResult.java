/*
 * Result holding an array of structures and optional filters; hasFilters() is true only when the
 * filters field is non-null, and the constructor sets only the items.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Filters;
import com.lorlavo.sdk.models.Structure;

/**
 * The structures retrieved from server
 *
 */
public class StructuresResult extends Result {
    private Structure[] items;
    private Filters filters;

    public StructuresResult(Structure[] items) {
        this.items = items;
    }

    public Structure[] getItems() {
        return items;
    }

    public boolean hasFilters() {
        return this.filters != null;
    }
}

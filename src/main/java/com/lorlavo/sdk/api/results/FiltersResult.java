/*
 * Result exposing a Filters object through a single getter with no other logic.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Filters;

public class FiltersResult extends Result {
    private Filters filters;

    public Filters getFilters() {
        return filters;
    }
}

/*
 * Result wrapping a list of countries; the list passed in is kept by reference and returned as is
 * by getCountries().
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Country;

import java.util.List;

public class CountriesResult extends Result {
    private List<Country> countries;

    public CountriesResult(List<Country> countries) {
        this.countries = countries;
    }

    public List<Country> getCountries() {
        return countries;
    }
}

/*
 * Builds the country list from the countries map of the cached init configuration and filters it
 * by name. searchCountries reuses getCountries, casting its result to CountriesResult, so both
 * read the same source.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.api.results.CountriesResult;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.models.Country;
import com.lorlavo.sdk.models.Init;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CountriesApi extends BaseApi {

    public Result getCountries() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // InitApi.get fetches the configuration when nothing is cached; its result is cast
                // straight to Init.
                Init init = (Init) new InitApi().get();

                List<Country> countries = new ArrayList<>();
                Map<String, String> jcountries = init.getCountries();

                // Each map entry becomes a Country built from the value and then the key, in the
                // map's iteration order.
                for(String key : jcountries.keySet()) {
                    countries.add(new Country(jcountries.get(key), key));
                }

                return new CountriesResult(countries);
            }
        });
    }

    public Result searchCountries(final String query) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                // An empty query returns the full list; otherwise names are matched
                // case-insensitively by substring.
                if(TextValidator.isEmpty(query)) {
                    return getCountries();
                }

                List<Country> filteredCountries = new ArrayList<>();
                List<Country> countries = ((CountriesResult) getCountries()).getCountries();
                for(Country c : countries) {
                    if(c.getName().toLowerCase().contains(query.toLowerCase())) {
                        filteredCountries.add(c);
                    }
                }

                return new CountriesResult(filteredCountries);
            }
        });
    }

}

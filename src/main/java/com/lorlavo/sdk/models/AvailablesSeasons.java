/*
 * Carries a map of available seasons as a Result, returned as is by its only getter.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

import java.util.Map;

public class AvailablesSeasons extends Result {
    private Map<String, String> availableSeasons;

    public Map<String, String> getAvailableSeasons() {
        return availableSeasons;
    }
}

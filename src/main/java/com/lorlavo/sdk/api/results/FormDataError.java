/*
 * ApiError holding a map from field keys to error messages, read by the fromErrors builders.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.models.ApiError;

import java.util.Map;

public class FormDataError extends ApiError {

    private Map<String, String> flatErrors;

    public Map<String, String> getFlatErrors() {
        return flatErrors;
    }
}

/*
 * ApiError whose data holds the per-field flat error map.
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.models.ApiError;

public class FlatErrorsFormError extends ApiError {
    private FormDataError data;

    public FormDataError getData() {
        return data;
    }
}

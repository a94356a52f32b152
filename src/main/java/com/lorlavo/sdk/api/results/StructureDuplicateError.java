/*
 * ApiError for a duplicate structure request whose data field carries the StructureDuplicateData
 * returned by getData().
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.models.ApiError;
import com.lorlavo.sdk.models.StructureDuplicateData;

/**
 * API error for duplicate structure request
 *
 */
public class StructureDuplicateError extends ApiError {
    private StructureDuplicateData data;

    public StructureDuplicateData getData() {
        return data;
    }
}

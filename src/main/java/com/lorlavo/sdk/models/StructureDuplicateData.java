/*
 * A Result wrapping an array of nearby Structure objects, returned as stored and possibly null.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class StructureDuplicateData extends Result {
    private Structure[] closeStructures;

    public Structure[] getCloseStructures() {
        return closeStructures;
    }
}

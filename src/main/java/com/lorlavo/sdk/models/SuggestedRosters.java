/*
 * A Result holding the two Side objects of a suggested split.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.google.gson.annotations.SerializedName;

public class SuggestedRosters extends Result {
    /**
     * SerializedName maps the JSON keys side_1 and side_2 onto these fields for Gson.
     */
    @SerializedName("side_1")
    private Side side1;

    @SerializedName("side_2")
    private Side side2;

    public Side getSide1() {
        return side1;
    }

    public Side getSide2() {
        return side2;
    }
}

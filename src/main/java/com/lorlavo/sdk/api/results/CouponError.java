/*
 * Result carrying a coupon error string, returned unchanged by getError().
 */
package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class CouponError extends Result {
    private String error;

    public CouponError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}

/*
 * A Result carrying a URL and a flag telling whether a Stripe account is already connected; both
 * are read-only here.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class StripeConnect extends Result {
    private String url;
    private boolean hasStripeConnected;

    public String getUrl() {
        return this.url;
    }

    public boolean hasStripeConnected() {
        return this.hasStripeConnected;
    }
}

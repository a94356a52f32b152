package com.lorlavo.sdk.api.results;

import com.lorlavo.sdk.caldeno.core.results.Result;

/**
 * General error for network requests
 *
 */
public class NetworkError extends Result {
    // No public methods
}

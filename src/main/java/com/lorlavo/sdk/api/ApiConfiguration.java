/*
 * Resolves the API base URL once, at class load, and holds the page size for paginated calls.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.LorlavoSDK;
import com.lorlavo.sdk.caldeno.core.models.Environment;

public class ApiConfiguration {

    public static final String PROD_ENDPOINT = "https://api.playfield.example/api/";
    public static final String ALPHA_STAGING_ENDPOINT = "https://staging-api.playfield.example/api/";

    /**
     * Set when the class loads, so the SDK environment must already be configured by then.
     */
    public static final String ENDPOINT = getBaseEndpoint();

    private static String getBaseEndpoint() {
        // A set lorlavo.api.endpoint system property wins over the environment.
        if (System.getProperty("lorlavo.api.endpoint") != null) return System.getProperty("lorlavo.api.endpoint");
        Environment environment = LorlavoSDK.getEnvironment();

        if(!environment.isDevelopment() && !environment.isStaging()) {
            return PROD_ENDPOINT;
        }else {
            return ALPHA_STAGING_ENDPOINT;
        }
    }

    public static final int ITEMS_PER_PAGE = 20;

}

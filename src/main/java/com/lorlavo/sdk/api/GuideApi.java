/*
 * Reports, through apiCall, whether to show the guide, based on the session count kept by
 * Analytics.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.analytics.Analytics;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;

public class GuideApi extends BaseApi {
    public Result showGuide() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                Analytics analytics = new Analytics();
                // Counts of 0 or 1 give true; from 2 onward the guide is not shown.
                return new BooleanValue(analytics.getSessionsCount() <= 1);
            }
        });
    }
}

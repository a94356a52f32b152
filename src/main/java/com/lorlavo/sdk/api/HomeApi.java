/*
 * Fetches the dashboard with one authenticated GET, turning the response into a DashboardResult or
 * a ServerError.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.api.results.DashboardResult;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.models.Dashboard;

import java.net.HttpURLConnection;

public class HomeApi extends BaseApi {

    /**
     * Resolved from the base endpoint once, when this class loads.
     */
    private static final String DASHBOARD = ApiConfiguration.ENDPOINT.concat("dashboard");

    public Result getDashboard() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(DASHBOARD)
                        .get()
                        .build();

                Response response = executeRequest(request);
                int statusCode = response.getStatusCode();
                // A 204 goes through the same parsing as 200, so the result wraps whatever the
                // parser makes of an empty body.
                switch (statusCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        Dashboard d = getGson().fromJson(response.getBytes(), Dashboard.class);
                        return new DashboardResult(d);
                    default:
                        // Other statuses keep the raw response bytes in the ServerError so the
                        // server's error body is not lost.
                        return new ServerError(response.getBytes());
                }
            }
        });
    }

}

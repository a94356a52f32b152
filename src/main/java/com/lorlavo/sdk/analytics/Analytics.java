/*
 * Keeps two device-local values in the properties manager: a count of app sessions and a flag
 * recording that the user joined matches. registerSession bumps the counter inside apiCall and
 * getSessionsCount reads it back, while this class only ever sets the flag to true.
 */
package com.lorlavo.sdk.analytics;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;

public class Analytics extends BaseApi {

    private static final String PROP_SESSIONS_COUNT = "frw_props_sessions_count";
    private static final String PROP_JOINED_MATCH = "frw_props_joined_match";


    public long getSessionsCount() {
        return getPropertiesManager().getLong(PROP_SESSIONS_COUNT);
    }

    public Result registerSession() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                incrementAppSessionsCount();
                return new BooleanValue(true);
            }
        });
    }

    /**
     * A stored value of zero or below restarts the count at 1; otherwise it grows by one, e.g. 3
     * becomes 4.
     */
    private void incrementAppSessionsCount() {
        long sessionsCount = getPropertiesManager().getLong(PROP_SESSIONS_COUNT);

        if(sessionsCount > 0){
            sessionsCount++;
        }else{
            sessionsCount = 1;
        }

        getPropertiesManager().putLong(PROP_SESSIONS_COUNT, sessionsCount);
    }

    public boolean hasAlreadySignedUpForMatches() {
        return getPropertiesManager().getBoolean(PROP_JOINED_MATCH);
    }

    public void setHasSignedUpForMatches() {
        getPropertiesManager().putBoolean(PROP_JOINED_MATCH, true);
    }
}

/*
 * Loads the app's init configuration from the server and caches it in the properties manager as
 * JSON. getInitConfiguration fetches and stores it, while get reads the cache and, when forced,
 * runs that fetch first if nothing is stored. Other API classes read pages, countries and avatars
 * through get.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.LorlavoSDK;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.AuthError;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.models.Init;
import com.google.gson.Gson;

import java.net.HttpURLConnection;

public class InitApi extends BaseApi {
    private static final String INIT = ApiConfiguration.ENDPOINT + "init";

    public Result getInitConfiguration() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                // The SDK locale is appended as the _locale query parameter, so the cached
                // configuration reflects the locale at fetch time.
                ApiRequest request = buildSecuredApi().url(INIT.concat("?_locale=")
                        .concat(LorlavoSDK.getLocale()))
                        .get()
                        .build();

                Response response = getNetworkManager().execute(request);

                switch (response.getStatusCode()) {
                    case HttpURLConnection.HTTP_OK:
                        Gson gson = getGson();
                        Init init = gson.fromJson(response.getBytes(), Init.class);
                        // The logged user's location is copied onto the user object before
                        // caching, so the stored user carries it too.
                        init.getLoggedUserData()
                                .getUser()
                                .setLocation(init.getLoggedUserData().getLocation());
                        // The whole configuration goes under the init key and the logged user data
                        // under user_data; only the first write decides the returned flag.
                        boolean isSuccess = getPropertiesManager().putString("init", gson.toJson(init));
                        getPropertiesManager().putString("user_data", gson.toJson(init.getLoggedUserData()));
                        return new BooleanValue(isSuccess);
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        // A 401 is reported as an AuthError so callers can tell an authorisation
                        // failure from other server errors.
                        return new AuthError();
                    default:
                        return new ServerError("");
                }
            }
        });
    }


    /**
     * Defaults to force, so an empty cache triggers a network fetch.
     */
    public Result get() {
        return get(true);
    }

    public Result get(final boolean force) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                String init = getPropertiesManager().getString("init");

                // Without force an empty cache returns null. With force the configuration is
                // fetched and the cache is read again; a failed fetch returns its error result.
                if(TextValidator.isEmpty(init)) {
                    if(!force) {
                        return null;
                    }else {
                        Result fetchResult = getInitConfiguration();
                        if (!(fetchResult instanceof BooleanValue)) {
                            return fetchResult;
                        }
                        init = getPropertiesManager().getString("init");
                    }
                }

                // The cached JSON is parsed anew on every call, so each caller gets its own Init
                // object.
                return getGson().fromJson(init, Init.class);
            }
        });
    }
}

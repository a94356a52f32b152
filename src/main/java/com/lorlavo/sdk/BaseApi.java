/*
 * Holds the shared plumbing that the SDK's API classes extend: token and user-settings storage in
 * the property manager, request execution, response-status checks, pagination and JSON setup. A
 * request goes through executeRequest, which rejects secured requests made without a token, adds
 * the user-agent, language and optional referrer headers, sends the request through the network
 * manager, and passes the response to failIfBadResponse, which throws for 401, 500 and most 403
 * responses. All state lives in the properties of LorlavoSDK's property manager, so every subclass
 * instance sees the same token and cached data.
 */
package com.lorlavo.sdk;

import com.lorlavo.sdk.api.InitApi;
import com.lorlavo.sdk.api.SDKApiRunner;
import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.api.results.FlatErrorsFormError;
import com.lorlavo.sdk.api.results.UsersResult;
import com.lorlavo.sdk.exceptions.IncompleteStepsException;
import com.lorlavo.sdk.exceptions.KnownException;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.NetworkManager;
import com.lorlavo.sdk.caldeno.core.PropertyManager;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.exceptions.UnauthorizedException;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.SimpleError;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.managers.FabricManager;
import com.lorlavo.sdk.models.ApiError;
import com.lorlavo.sdk.models.Init;
import com.lorlavo.sdk.models.PermissionError;
import com.lorlavo.sdk.models.User;
import com.lorlavo.sdk.models.UserSettings;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BaseApi {
    public static final int DEFAULT_PAGE_SIZE = 40;
    public static final String PROP_ACCESS_TOKEN = "access_token";
    public static final String PROP_USER_SETTINGS = "user";
    protected static final String PROPERTIES_KEY_INIT = "init";
    protected static final String PROPERTIES_USER_DATA = "user_data";

    /**
     * Needs both a non-empty stored token and an Init from InitApi that carries logged-user data,
     * so a token alone does not count as logged in.
     */
    public boolean isLoggedIn() {
        String token = this.getToken();
        if (TextValidator.isEmpty(token)) {
            return false;
        }
        Init init = (Init) new InitApi().get(false);
        return token.length() > 0 && init != null && init.getLoggedUserData() != null;
    }

    /**
     * Clears each key by writing an empty string rather than removing it; readers use
     * TextValidator.isEmpty, so an empty value reads as absent.
     */
    protected void removeProperties() {
        this.getPropertiesManager().putString(PROP_ACCESS_TOKEN, "");
        this.getPropertiesManager().putString(PROP_USER_SETTINGS, "");
        this.getPropertiesManager().putString(PROPERTIES_KEY_INIT, "");
        this.getPropertiesManager().putString(PROPERTIES_USER_DATA, "");
        this.getPropertiesManager().putString("sent_push_token", "");
    }

    protected String getToken() {
        return this.getPropertiesManager().getString(PROP_ACCESS_TOKEN);
    }

    protected void saveAccessToken(String accessToken) {
        this.getPropertiesManager().putString(PROP_ACCESS_TOKEN, accessToken);
    }

    protected void removeToken() {
        this.getPropertiesManager().putString(PROP_ACCESS_TOKEN, "");
    }

    /**
     * Stored as JSON made by getGson, so getUserSettings can read it back with the same snake_case
     * field mapping.
     */
    protected void saveUserSettings(UserSettings userSettings) {
        this.getPropertiesManager().putString(PROP_USER_SETTINGS, getGson().toJson(userSettings));
    }

    protected User mustGetUser() {
        return (User) new UserApi().getUser();
    }

    protected UserSettings getUserSettings() {
        String userSettingsJson = this.getPropertiesManager().getString(PROP_USER_SETTINGS);
        // Returns null when nothing was saved or the value was cleared to an empty string by
        // removeProperties.
        if (TextValidator.isEmpty(userSettingsJson)) {
            return null;
        }
        return this.getGson().fromJson(userSettingsJson, UserSettings.class);
    }

    /**
     * Covers both a key that was never set and one cleared to an empty string by removeToken or
     * removeProperties.
     */
    protected void denyIfNotLoggedIn() throws UnauthorizedException {
        if (this.getToken() == null || this.getToken().length() == 0) {
            throw new UnauthorizedException();
        }
    }

    protected ApiRequest.Builder buildSecuredApi() {
        return new ApiRequest.Builder().secure(this.getToken());
    }

    /**
     * Reads the body twice: first as ApiError to check its code, then as FlatErrorsFormError. A
     * body without the form-errors code becomes a KnownException carrying the server message.
     */
    protected FlatErrorsFormError tryToParseFormErrors(Response response) {
        ApiError apiError = this.getGson().fromJson(response.getBytes(), ApiError.class);
        if (!apiError.hasFormErrorsCode()) {
            throw new KnownException(apiError.getMessage());
        }
        return this.getGson().fromJson(response.getBytes(), FlatErrorsFormError.class);
    }

    /**
     * Never throws; any parsing failure yields a SimpleError with a generic message instead of the
     * server's.
     */
    protected Result handleBadRequest(Response response) {
        try {
            ApiError apiError = this.getGson().fromJson(response.getBytes(), ApiError.class);
            return new SimpleError(apiError.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return new SimpleError("Errore generale");
        }
    }

    protected NetworkManager getNetworkManager() {
        return LorlavoSDK.getNetworkManager();
    }

    protected PropertyManager getPropertiesManager() {
        return LorlavoSDK.getPropertyManager();
    }

    /**
     * Builds a new Gson on each call; a field named loggedUserData maps to the JSON key
     * logged_user_data, and Date values go through GsonUTCDateAdapter.
     */
    public static Gson getGson() {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).registerTypeAdapter(Date.class, new BaseApi.GsonUTCDateAdapter()).create();
    }

    protected Response executeRequest(ApiRequest request) throws Exception {
        // The token check runs before any header is added or any network call is made, so a
        // secured request with no token throws UnauthorizedException without being sent.
        if (request.isSecured()) {
            this.denyIfNotLoggedIn();
        }

        // Produces, for example, "Lorlavo app [android] [x.y]" from the values set in LorlavoSDK.
        request.getHeaders().put("User-Agent", String.format("Lorlavo app [%s] [%s]", LorlavoSDK.getPlatform(), LorlavoSDK.getVersion()));
        request.getHeaders().put("Accept-Language", LorlavoSDK.getLocale());
        // The referrer header is only sent when a non-empty "referrer" property is stored.
        if (!TextValidator.isEmpty(getPropertiesManager().getString("referrer"))) {
            request.getHeaders().put("lorlavo-source-referrer", getPropertiesManager().getString("referrer"));
        }

        Response response = this.getNetworkManager().execute(request);
        // Status checks happen here, so callers of executeRequest only receive a response when it
        // is not 401 or 500 and is either not 403 or carries one of the tolerated 403 codes.
        this.failIfBadResponse(response);
        return response;
    }

    /**
     * Statuses other than 401, 403 and 500, including other 4xx codes, return normally and are
     * left to the caller.
     */
    private void failIfBadResponse(Response response) throws Exception {
        int status = response.getStatusCode();
        switch(status) {
            // Logs out through UserApi before throwing, so local session data is handled before
            // the caller sees the exception.
            case 401:
                (new UserApi()).logout();
                throw new UnauthorizedException();
            case 403:
                // Every branch of the inner switch either returns or throws, so control never
                // falls through into the 500 case. IncompleteStepsException and KnownException are
                // not JsonSyntaxException and pass out of the catch unchanged.
                try {
                    ApiError apiError = this.getGson().fromJson(response.getBytes(), ApiError.class);
                    // Some permission error codes are tolerated and let the response through
                    switch(apiError.getCode()) {
                        case ApiError.CODE_STEPS:
                            // The same body is parsed again as PermissionError to reach the list
                            // of incomplete steps.
                            PermissionError permissionError = this.getGson().fromJson(response.getBytes(), PermissionError.class);
                            throw new IncompleteStepsException(permissionError.getData().getSteps());
                        case ApiError.CODE_WEB_REQUIREMENT:
                        case ApiError.CODE_CONFIRM_ACTION:
                        case ApiError.CODE_PAYMENT_REQUIRED:
                        case ApiError.CODE_UNSUBSCRIBE_PLAYER:
                        case ApiError.CODE_INVITES_LIMIT_EXCEEDED:
                            return;
                        default:
                            throw new KnownException(apiError.getMessage());
                    }
                } catch (JsonSyntaxException e) {
                    throw new Exception("An error occurred");
                }
            case 500:
                // Only a body of exactly "network" gives the localized network error; an empty
                // body or any other text gives the generic retry message.
                if (TextValidator.isEmpty(response.getBytes()) || !response.getBytes().equals("network")) {
                    throw new Exception("Please, try again.");
                }

                throw new Exception(LorlavoSDK.getIntlManager().localize("network_error"));
        }
    }

    protected Result apiCall(ApiCall apiCall) {
        return new SDKApiRunner(apiCall).run();
    }

    /**
     * With page 3, "/users" becomes "/users?page_size=40&offset=80", and "/users?q=a" becomes
     * "/users?q=a&page_size=40&offset=80".
     */
    protected String paginateUrl(String url, int page) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        if (!url.contains("?")) {
            urlBuilder.append("?");
        } else {
            urlBuilder.append("&");
        }

        urlBuilder.append("page_size=").append(DEFAULT_PAGE_SIZE).append("&offset=").append(this.calculateOffset(page));
        return urlBuilder.toString();
    }

    /**
     * Pages start at 1: page 1 gives offset 0. The value is not clamped, so page 0 gives -40.
     */
    private String calculateOffset(int page) {
        return String.valueOf((page - 1) * DEFAULT_PAGE_SIZE);
    }

    protected UsersResult emptyUsersResult() {
        return new UsersResult(new User[0]);
    }

    /**
     * A missing FabricManager only prints a warning to standard error; the property is dropped and
     * no exception is raised.
     */
    protected void setFabricKey(String key, String value) {
        FabricManager fm = LorlavoSDK.getFabricManager();
        if (fm == null) {
            System.err.println("FabricManager is not set. Enable it to get crash insights!");
        } else {
            fm.setProperty(key, value);
        }
    }

    protected String localize(String key, boolean upperCase) {
        String localizedKey = LorlavoSDK.getIntlManager().localize(key);
        // toUpperCase() without arguments uses the JVM's default locale.
        return upperCase ? localizedKey.toUpperCase() : localizedKey;
    }

    /**
     * Dates are always written in the full timestamp pattern in UTC. When read, a 10-character
     * value in yyyy-MM-dd form is parsed without a time of day, using the default time zone
     * because onlyDateFormat has none set. Any other value is parsed with the full pattern. The
     * methods are synchronized because the shared SimpleDateFormat instances are not thread-safe.
     */
    public static class GsonUTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private final DateFormat onlyDateFormat;
        private final DateFormat dateFormat;

        public GsonUTCDateAdapter() {
            this.onlyDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ITALY);
            this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ITALY);
            this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
            return new JsonPrimitive(this.dateFormat.format(date));
        }

        public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            try {
                return jsonElement != null && jsonElement.getAsString().length() == 10 ? this.onlyDateFormat.parse(jsonElement.getAsString()) : this.dateFormat.parse(jsonElement.getAsString());
            } catch (ParseException e) {
                e.printStackTrace();
                // Wrapping the ParseException lets Gson report the failure as a JsonParseException
                // to whoever called fromJson.
                throw new JsonParseException(e);
            }
        }
    }
}

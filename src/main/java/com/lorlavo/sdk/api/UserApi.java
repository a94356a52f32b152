/*
 * Client for the account and user endpoints of a REST backend: sign-up and sign-in by email,
 * social or phone token, password recovery, profile, location, avatar, follow and list management,
 * plus two locally stored values. Most public methods wrap their work in an ApiCall handed to
 * apiCall. Each builds an ApiRequest, executes it and maps the HTTP status to a Result: a
 * BooleanValue, a parsed model, a form-error object built from the server's flat error map, or
 * whatever handleBadRequest returns for codes the switch does not handle. Successful sign-ins go
 * through processLoggedUserData, which saves the access token, forces InitTask and re-sends the
 * push token. Cached user data lives in the properties store under "user_data", written by
 * updateUserData and read by getUser, while settings are reloaded through updateUserinfo or
 * UserSettingsUpdateTask.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.api.results.FlatErrorsFormError;
import com.lorlavo.sdk.api.results.MatchItemsResult;
import com.lorlavo.sdk.api.results.UserProfileResult;
import com.lorlavo.sdk.api.results.UsersResult;
import com.lorlavo.sdk.api.results.forms.EmailVerificationFormError;
import com.lorlavo.sdk.api.results.forms.PasswordChangeForm;
import com.lorlavo.sdk.api.results.forms.PasswordRecoverForm;
import com.lorlavo.sdk.api.results.forms.PasswordResetForm;
import com.lorlavo.sdk.api.results.forms.ProfileFormError;
import com.lorlavo.sdk.api.results.forms.SaveLocationFormError;
import com.lorlavo.sdk.api.results.forms.SignupFormError;
import com.lorlavo.sdk.api.results.forms.UserFormError;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.exceptions.UnauthorizedException;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.ErrorResult;
import com.lorlavo.sdk.caldeno.core.results.InvalidFormResult;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.caldeno.core.results.SimpleError;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.managers.EventManager;
import com.lorlavo.sdk.managers.UserListManager;
import com.lorlavo.sdk.models.AbuseReport;
import com.lorlavo.sdk.models.Events;
import com.lorlavo.sdk.models.EventsResult;
import com.lorlavo.sdk.models.Filters;
import com.lorlavo.sdk.models.GoogleCoverPhoto;
import com.lorlavo.sdk.models.GoogleProfilePictureResponse;
import com.lorlavo.sdk.models.Init;
import com.lorlavo.sdk.models.LoggedUserData;
import com.lorlavo.sdk.models.Setting;
import com.lorlavo.sdk.models.User;
import com.lorlavo.sdk.models.UserSettings;
import com.lorlavo.sdk.models.UserWarning;
import com.lorlavo.sdk.tasks.InitTask;
import com.lorlavo.sdk.tasks.UserSettingsUpdateTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request methods share one shape: build the request inside an anonymous ApiCall, execute it,
 * switch on the status code, and fall back to handleBadRequest for any code the switch does not
 * return on. Form errors are mapped by hand in each method. The server's flat error map is walked
 * key by key, and known keys are copied onto the matching field of a form-error object. Unknown
 * keys are dropped, and an empty map yields SimpleError("error").
 */
public class UserApi extends BaseApi {

    /**
     * Every URL is ENDPOINT plus a path, built once. The signin/ and signup/ URLs are mostly used
     * with a plain ApiRequest.Builder, and the me/ and users/ URLs with buildSecuredApi.
     */
    private static final String EMAIL_EXISTS = ApiConfiguration.ENDPOINT + "signin/email/check";
    private static final String SIGNUP = ApiConfiguration.ENDPOINT + "signup/email";
    private static final String SIGNUP_FACEBOOK = ApiConfiguration.ENDPOINT + "signin/facebook";
    /**
     * Used both ways: registerWithAccountKit posts to it through the plain builder to sign in, and
     * verifyWithAccountKit posts the same id_token through the secured builder for a user who is
     * already signed in.
     */
    private static final String SIGNUP_ACCOUNT_KIT  = ApiConfiguration.ENDPOINT + "signin/firebase-phone";
    private static final String SIGNUP_GOOGLE = ApiConfiguration.ENDPOINT + "signin/google";
    /**
     * connectSocial and disconnectSocial replace {social} with "google" or "facebook". POST links
     * the account and DELETE unlinks it.
     */
    private static final String CONNECT_SOCIAL = ApiConfiguration.ENDPOINT + "me/social/{social}";
    private static final String LOGIN = ApiConfiguration.ENDPOINT + "signin/email";
    private static final String REQUEST_PASSWORD_RESET = ApiConfiguration.ENDPOINT + "signin/password/reset";
    private static final String RESET_PASSWORD = ApiConfiguration.ENDPOINT + "signin/password/change";
    private static final String LOCATION = ApiConfiguration.ENDPOINT + "me/location";
    private static final String ACCOUNT = ApiConfiguration.ENDPOINT + "me/account";
    private static final String LOCATION_TOS = ApiConfiguration.ENDPOINT + "me/location/tos";
    private static final String UPDATE_PROFILE = ApiConfiguration.ENDPOINT + "me/profile";
    private static final String ME_SETTINGS = ApiConfiguration.ENDPOINT + "me/settings";
    private static final String AVATAR = ApiConfiguration.ENDPOINT + "me/avatar";
    private static final String USERS_CONNECTED = ApiConfiguration.ENDPOINT + "me/users/connected";
    private static final String USERS_SUBSCRIBABLE = ApiConfiguration.ENDPOINT + "me/users/subscribable";
    private static final String USERS_RECENT_MATCHES = ApiConfiguration.ENDPOINT + "me/matches/owned/recent";
    private static final String USER_FILTERS = ApiConfiguration.ENDPOINT + "me/filters";
    private static final String USERS = ApiConfiguration.ENDPOINT + "users";
    /**
     * The {id} placeholder here and in the other users/{id} URLs is filled with String.replace. In
     * getFollowers and getFollowing it is replaced only after paginateUrl has built the paged URL.
     */
    private static final String USERS_EDIT = ApiConfiguration.ENDPOINT + "users/{id}/edit";
    /**
     * Used by three operations: GET lists followers, POST or DELETE follows or unfollows, and POST
     * with a pursuing flag changes pursue status.
     */
    private static final String USERS_FOLLOWERS = ApiConfiguration.ENDPOINT + "users/{id}/followers";
    private static final String USERS_FOLLOWING = ApiConfiguration.ENDPOINT + "users/{id}/following";
    private static final String USER_ABUSES = ApiConfiguration.ENDPOINT + "users/{id}/abuses";
    private static final String BLACKLIST = ApiConfiguration.ENDPOINT + "me/users/blacklist";
    private static final String COOWNERS = ApiConfiguration.ENDPOINT + "me/users/co-owners";
    private static final String CHANGE_PASSWORD = ApiConfiguration.ENDPOINT + "me/account/password";
    private static final String CHANGE_EMAIL = ApiConfiguration.ENDPOINT + "me/account/email";
    private static final String VERIFY_EMAIL = ApiConfiguration.ENDPOINT + "me/account/email/verification";
    /**
     * Derived from VERIFY_EMAIL, so it resolves to ENDPOINT +
     * "me/account/email/verification/request".
     */
    private static final String RESEND_VERIFICATION_EMAIL = VERIFY_EMAIL + "/request";
    /**
     * The constants from here on use concat instead of +, which builds the same string.
     */
    private static final String INVITED_USERS = ApiConfiguration.ENDPOINT.concat("me/users/invited");
    private static final String WARNINGS = ApiConfiguration.ENDPOINT.concat("users/{id}/warnings");
    private static final String EVENTS = ApiConfiguration.ENDPOINT.concat("events");
    private static final String INIT_USER_DATA = ApiConfiguration.ENDPOINT.concat("init/user-data");

    /**
     * Public key under which setReferrer stores the referrer in the properties store.
     */
    public static final String PROP_REFERRER = "referrer";
    /**
     * Key of a local boolean flag. didAckStructureBookConfirmationCheckbox reads it and
     * ackStructureBookConfirmationCheckbox sets it to true. Nothing in this class sends it to the
     * server.
     */
    public static final String PROP_ACK_STRUCTURE_BOOK_CONFIRMATION_CHECKBOX = "did_ack_structure_book_confirmation_checkbox";

    /**
     * Returns the signed-in User from the locally cached "user_data" JSON instead of a direct
     * request. It throws UnauthorizedException when isLoggedIn() is false. Otherwise it runs
     * InitTask before reading the cache, then attaches the location stored beside the user in
     * LoggedUserData.
     */
    public Result getUser() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // The login check comes first, so an anonymous caller gets UnauthorizedException
                // before the cache is touched.
                if (!isLoggedIn()) {
                    throw new UnauthorizedException();
                }

                // This uses run() rather than forceRun(), the same non-forced mode that
                // getMeSettings uses when settings are already cached.
                new InitTask().run();

                // updateUserData writes this key as the JSON of LoggedUserData. The result is
                // dereferenced right away, so the key must hold such data at this point.
                LoggedUserData loggedUserData = getGson().fromJson(getPropertiesManager().getString("user_data"), LoggedUserData.class);
                User user = loggedUserData.getUser();
                // LoggedUserData keeps the location apart from the user, so it is copied onto the
                // User here. getMeSettings and updateUserinfo do the same with UserSettings.
                user.setLocation(loggedUserData.getLocation());

                return user;
            }
        });
    }

    /**
     * Reports login state as a BooleanValue, never as an error. With no stored token it answers
     * false without any request. With a token it forces InitTask, and only a BooleanValue result
     * that isTrue() leads on to the final isLoggedIn() check. Any other result, including a
     * non-BooleanValue one, is reported as false.
     */
    public Result isUserLoggedIn() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                if (!TextValidator.isEmpty(getToken())) {
                    // Access token exists, check if it is valid
                    Result result = new InitTask().forceRun();
                    if (result instanceof BooleanValue) {
                        if (((BooleanValue) result).isTrue()) {
                            boolean logged = isLoggedIn();
                            if (logged) {
                                // When logged in, the init data is read back through InitApi with
                                // argument false, and the user's id is passed to setFabricKey
                                // under "user id". The cast requires InitApi to return an Init.
                                Init init = (Init) new InitApi().get(false);
                                setFabricKey("user id", String.valueOf(init.getLoggedUserData().getUser().getId()));
                            }
                            return new BooleanValue(logged);
                        } else {
                            return new BooleanValue(false);
                        }
                    } else {
                        return new BooleanValue(false);
                    }
                }
                return new BooleanValue(false);
            }
        });
    }

    /**
     * Asks whether an address is registered. The server answers 204 when it is free, which maps to
     * false, and 409 when it is taken, which maps to true. A 400 becomes a SignupFormError
     * carrying only the "main" and "main_email" messages.
     */
    public Result emailExists(final String email) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = new ApiRequest.Builder().url(EMAIL_EXISTS)
                        .post()
                        .bodyParam("email", email)
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 204:
                        return new BooleanValue(false);
                    case 409:
                        return new BooleanValue(true);
                    case 400:
                        // The parsed error object is dereferenced without a null check, so
                        // tryToParseFormErrors must return an object with data for a 400 response.
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();
                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            SignupFormError signupFormError = new SignupFormError();
                            // Keys other than the listed ones are ignored. For example
                            // {"main_email": "taken", "other": "x"} yields a form error with only
                            // the email field set.
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main":
                                        signupFormError.setError(errors.get(key));
                                        break;
                                    case "main_email":
                                        signupFormError.getEmail().setError(errors.get(key));
                                        break;
                                }
                            }
                            return signupFormError;
                        }
                }

                // Reached for every status the switch does not return on, such as 401 or 500.
                return handleBadRequest(response);
            }
        });
    }

    /**
     * Email sign-up. Both 201 and 200 save the session through processLoggedUserData and return
     * true. Only a 201 Created response logs a sign-up event. 400 and 409 map to a
     * SignupFormError.
     */
    public Result register(final String email, final String password) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = new ApiRequest.Builder().url(SIGNUP)
                        .post()
                        .bodyParam("email", email)
                        .bodyParam("password", password)
                        .bodyParam("address", "")
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 201:
                        // The event is logged before processLoggedUserData runs. If that step then
                        // throws UnauthorizedException, the sign-up event has already been
                        // recorded.
                        new EventManager().logSignUp("email");

                        processLoggedUserData(response);

                        return new BooleanValue(true);
                    case 200:
                        processLoggedUserData(response);

                        return new BooleanValue(true);
                    case 400:
                    // 400 and 409 share one mapping. Besides "main" and "main_email", this one
                    // also maps "main_password".
                    case 409:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();
                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            SignupFormError signupFormError = new SignupFormError();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main":
                                        signupFormError.setError(errors.get(key));
                                        break;
                                    case "main_email":
                                        signupFormError.getEmail().setError(errors.get(key));
                                        break;
                                    case "main_password":
                                        signupFormError.getPassword().setError(errors.get(key));
                                        break;
                                }
                            }
                            return signupFormError;
                        }
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Signs in or up with a Facebook token sent as social_token. 201 logs a "facebook" sign-up and
     * 200 does not, but both save the session. There is no form-error mapping, so 400 and 409 go
     * to handleBadRequest.
     */
    public Result registerWithFacebook(final String accessToken) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // A null or empty token is rejected locally with an InvalidFormResult whose
                // "accessToken" error is "invalid", and no request is made.
                if (accessToken == null || accessToken.length() == 0) {
                    return new InvalidFormResult.Builder()
                            .addError("accessToken", "invalid")
                            .build();
                }

                ApiRequest request = new ApiRequest.Builder().url(SIGNUP_FACEBOOK)
                        .post()
                        .bodyParam("social_token", accessToken)
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 201:
                        new EventManager().logSignUp("facebook");

                        processLoggedUserData(response);

                        return new BooleanValue(true);
                    case 200:
                        processLoggedUserData(response);

                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Same flow as registerWithFacebook against SIGNUP_GOOGLE. It has the same local token check
     * and logs "google" on 201.
     */
    public Result registerWithGoogle(final String accessToken) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                if (accessToken == null || accessToken.length() == 0) {
                    return new InvalidFormResult.Builder()
                            .addError("accessToken", "invalid")
                            .build();
                }

                ApiRequest request = new ApiRequest.Builder().url(SIGNUP_GOOGLE)
                        .post()
                        .bodyParam("social_token", accessToken)
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 201:
                        new EventManager().logSignUp("google");

                        processLoggedUserData(response);

                        return new BooleanValue(true);
                    case 200:
                        processLoggedUserData(response);

                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Links a Google account to the signed-in user through connectSocial. The token is checked
     * there.
     */
    public Result connectGoogle(final String accessToken) {
        return connectSocial("google", accessToken);
    }

    public Result connectFacebook(final String accessToken) {
        return connectSocial("facebook", accessToken);
    }

    /**
     * Unlinks Google through disconnectSocial. No token is needed for the DELETE.
     */
    public Result disconnectGoogle() {
        return disconnectSocial("google");
    }

    public Result disconnectFacebook() {
        return disconnectSocial("facebook");
    }

    /**
     * Sends DELETE to me/social/{social}. Any of 200, 201 or 204 counts as success. After success
     * both the settings cache (updateUserinfo) and the "user_data" cache (updateUserData) are
     * reloaded.
     */
    private Result disconnectSocial(final String social) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi().url(CONNECT_SOCIAL.replace("{social}", social))
                        .delete()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                    case 204:
                        // The results of both refreshes are discarded, so a failed refresh still
                        // ends in BooleanValue(true).
                        updateUserinfo();
                        updateUserData();
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Only stores the value locally. No request is sent.
     */
    public void setReferrer(String referrer) {
        getPropertiesManager().putString(PROP_REFERRER, referrer);
    }

    /**
     * POST counterpart of disconnectSocial. It rejects a null or empty token before building the
     * request. On 200, 201 or 204 it reloads both caches and ignores their results.
     */
    private Result connectSocial(final String social, final String accessToken) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                if (accessToken == null || accessToken.length() == 0) {
                    return new InvalidFormResult.Builder()
                            .addError("accessToken", "invalid")
                            .build();
                }

                ApiRequest request = buildSecuredApi().url(CONNECT_SOCIAL.replace("{social}", social))
                        .post()
                        .bodyParam("social_token", accessToken)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                    case 204:
                        updateUserinfo();
                        updateUserData();
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Sends the token as id_token rather than social_token. Unlike the Facebook and Google
     * variants it has no local empty-token check, so null or empty values reach the server. 201
     * logs a "phone" sign-up, and both 201 and 200 save the session.
     */
    public Result registerWithAccountKit(final String accessToken) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = new ApiRequest.Builder().url(SIGNUP_ACCOUNT_KIT)
                        .post()
                        .bodyParam("id_token", accessToken)
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 201:
                        new EventManager().logSignUp("phone");

                        processLoggedUserData(response);

                        return new BooleanValue(true);
                    case 200:
                        processLoggedUserData(response);

                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Posts the id_token through the secured builder for a user who is already signed in. Success
     * does not call processLoggedUserData, so the session is left as is. It only forces
     * UserSettingsUpdateTask so the cached settings are reloaded.
     */
    public Result verifyWithAccountKit(final String accessToken) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(SIGNUP_ACCOUNT_KIT)
                        .post()
                        .bodyParam("id_token", accessToken)
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                    case 204:
                        new UserSettingsUpdateTask().forceRun();
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Email sign-in. Only 200 counts as success and saves the session. 400 and 409 map to a
     * SignupFormError with the same three keys as register. resetPassword also ends by calling
     * this method.
     */
    public Result login(final String email, final String password) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = new ApiRequest.Builder().url(LOGIN)
                        .post()
                        .bodyParam("email", email)
                        .bodyParam("password", password)
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        processLoggedUserData(response);

                        return new BooleanValue(true);
                    case 400:
                    case 409:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();
                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            SignupFormError signupFormError = new SignupFormError();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main":
                                        signupFormError.setError(errors.get(key));
                                        break;
                                    case "main_email":
                                        signupFormError.getEmail().setError(errors.get(key));
                                        break;
                                    case "main_password":
                                        signupFormError.getPassword().setError(errors.get(key));
                                        break;
                                }
                            }
                            return signupFormError;
                        }
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Turns a successful sign-in response into a local session: parse LoggedUserData, save the
     * access token, force InitTask, then send the push token if one is known. The token is saved
     * before the init and push steps run.
     */
    private void processLoggedUserData(Response response) throws UnauthorizedException {
        LoggedUserData loggedUserData = getGson().fromJson(response.getBytes(), LoggedUserData.class);

        // getAuthToken() is dereferenced without a check, so each response passed in must include
        // the auth token.
        saveAccessToken(loggedUserData.getAuthToken().getAccessToken());

        Result pageDataResult = new InitTask().forceRun();
        // A result that is not a BooleanValue becomes UnauthorizedException, which propagates out
        // of the caller's execute(). The access token has already been saved by then.
        if (!(pageDataResult instanceof BooleanValue)) {
            throw new UnauthorizedException();
        }

        // If we have the push token, also send it to the server for the new session.
        PushApi pushApi = new PushApi();
        if (!TextValidator.isEmpty(pushApi.getPushToken())) {
            pushApi.sendPushTokenToServer(pushApi.getPushToken());
        }
    }

    /**
     * Reloads the user settings and saves them, without apiCall around it. Request exceptions are
     * caught and printed, and an exception or a non-200 status becomes a ServerError. A 200 ends
     * in BooleanValue(true). connectSocial and disconnectSocial call it from inside their own
     * ApiCall bodies.
     */
    public Result updateUserinfo() {
        ApiRequest request = buildSecuredApi().url(ME_SETTINGS)
                .get()
                .build();
        Response response;
        try {
            response = executeRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
            return new ServerError("can't update user settings: " + e.getMessage());
        }
        // On 200 the body is parsed as UserSettings, and its location is attached to the user
        // before saveUserSettings stores it.
        if (response.getStatusCode() == 200) {
            UserSettings userSettings = getGson().fromJson(response.getBytes(), UserSettings.class);

            // Set location to user object
            userSettings.getUser().setLocation(userSettings.getLocation());

            saveUserSettings(userSettings);
        } else {
            return new ServerError("can't update user settings");
        }
        return new BooleanValue(true);
    }

    /**
     * Clears local state through removeProperties and reports true. No request tells the server
     * about the logout. deleteMe calls this before throwing.
     */
    public Result logout() {
        removeProperties();

        return new BooleanValue(true);
    }

    /**
     * Completes password recovery with the emailed code. 400 and 409 map "main", "main_code" and
     * "main_password" onto a PasswordResetForm. A "main_email" entry is dropped.
     */
    public Result resetPassword(final String email, final String code, final String password) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = new ApiRequest.Builder().url(RESET_PASSWORD).post()
                        .bodyParam("email", email)
                        .bodyParam("password", password)
                        .bodyParam("code", code)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        // On 200 or 204 it signs in at once with the same email and the new
                        // password. login runs its own apiCall, and its Result is returned
                        // unchanged, so a refused sign-in comes back as a SignupFormError.
                        return login(email, password);
                    case 400:
                    case 409:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();
                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            PasswordResetForm passwordRecoverForm = new PasswordResetForm();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main":
                                        passwordRecoverForm.setError(errors.get(key));
                                        break;
                                    case "main_code":
                                        passwordRecoverForm.getCode().setError(errors.get(key));
                                        break;
                                    case "main_password":
                                        passwordRecoverForm.getPassword().setError(errors.get(key));
                                        break;
                                }
                            }

                            return passwordRecoverForm;
                        }

                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Asks the server to send a reset code. Only 200 and 204 count as success. The errors map onto
     * a PasswordRecoverForm with "main" and "main_email".
     */
    public Result requestPasswordReset(final String email) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = new ApiRequest.Builder().url(REQUEST_PASSWORD_RESET).post()
                        .bodyParam("email", email)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                    case 400:
                    // 404 is parsed for form errors just like 400, so an unknown address can come
                    // back as a "main_email" message instead of going to handleBadRequest.
                    case 404:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();
                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            PasswordRecoverForm passwordRecoverForm = new PasswordRecoverForm();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main":
                                        passwordRecoverForm.setError(errors.get(key));
                                        break;
                                    case "main_email":
                                        passwordRecoverForm.getEmail().setError(errors.get(key));
                                        break;
                                }
                            }

                            return passwordRecoverForm;
                        }

                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Accepts the location terms and saves a location in one PUT. tos is always true and location
     * holds the coordinates. A 400 maps "main" and "main_location_address" onto a
     * SaveLocationFormError.
     */
    public Result saveLocationTos(final String location, final double lat, final double lng) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                HashMap<String, Object> locationObj = new HashMap<>();
                locationObj.put("lat", lat);
                locationObj.put("lng", lng);
                // The address is added only when both coordinates are exactly 0. For example
                // (location "Milan", 0, 0) sends lat 0, lng 0 and address "Milan", while ("Milan",
                // 45.46, 9.19) sends only the two coordinates.
                if (lat == 0 && lng == 0) {
                    locationObj.put("address", location);
                }

                ApiRequest request = buildSecuredApi().url(LOCATION_TOS)
                        .put()
                        .bodyParam("tos", true)
                        .bodyParam("location", locationObj)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        // Both tasks are forced after success, so the cached init data and the
                        // settings are reloaded before true is returned.
                        new InitTask().forceRun();
                        new UserSettingsUpdateTask().forceRun();

                        return new BooleanValue(true);
                    case 400:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();
                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            SaveLocationFormError saveLocationFormError = new SaveLocationFormError();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main":
                                        saveLocationFormError.setError(errors.get(key));
                                        break;
                                    case "main_location_address":
                                        saveLocationFormError.getAddress().setError(errors.get(key));
                                        break;
                                }
                            }

                            return saveLocationFormError;
                        }

                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * PUTs lat, lng and max_distance to me/location. On 200 or 204 only the "user_data" cache is
     * reloaded, through updateUserData, and its result is ignored. Every other status, including
     * 400, goes to handleBadRequest.
     */
    public Result saveLocation(final String address, final double lat, final double lng, final int maxDistance) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                HashMap<String, Object> locationObj = new HashMap<>();
                locationObj.put("lat", lat);
                locationObj.put("lng", lng);
                // Values are sent as given. For example lat 45.0, lng 9.0 and maxDistance 30 give
                // a location map with lat 45.0, lng 9.0 and max_distance 30.
                locationObj.put("max_distance", maxDistance);

                ApiRequest request = buildSecuredApi().url(LOCATION)
                        .put()
                        .bodyParam("location", locationObj)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        updateUserData();
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Sends first name, last name and description, plus a birthday when one is set. Success
     * reloads "user_data" and forces the settings task so both caches see the new profile. A 400
     * maps "main_first_name", "main_last_name" and "main_birthday". There is no "main" case, so a
     * general message is dropped.
     */
    public Result updateProfile(final User user) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // A new formatter is created for each call. The pattern gives calendar dates such
                // as "1990-03-05" for 5 March 1990.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                ApiRequest.Builder builder = buildSecuredApi().url(UPDATE_PROFILE)
                        .put()
                        .bodyParam("first_name", user.getFirstName())
                        .bodyParam("last_name", user.getLastName())
                        .bodyParam("description", user.getDescription());

                // getBirthday().getTime() supplies the Date to format. When the birthday is null
                // the field is left out of the body rather than sent empty.
                if (user.getBirthday() != null) {
                    builder.bodyParam("birthday", sdf.format(user.getBirthday().getTime()));
                }

                Response response = executeRequest(builder.build());

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        updateUserData();
                        new UserSettingsUpdateTask().forceRun();
                        return new BooleanValue(true);
                    case 400:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();
                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            ProfileFormError profileFormError = new ProfileFormError();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main_first_name":
                                        profileFormError.getFirstName().setError(errors.get(key));
                                        break;
                                    case "main_last_name":
                                        profileFormError.getLastName().setError(errors.get(key));
                                        break;
                                    case "main_birthday":
                                        profileFormError.getBirthday().setError(errors.get(key));
                                        break;
                                }
                            }

                            return profileFormError;
                        }
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Uploads an image as a multipart part named "image". 201, 204 and 200 all count as success,
     * and success reloads "user_data" and forces the settings task.
     */
    public Result uploadAvatar(final File file) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // A null file returns BooleanValue(false), and no request is built.
                if (file == null) {
                    return new BooleanValue(false);
                }

                ApiRequest request = buildSecuredApi()
                        .post()
                        .url(AVATAR)
                        .upload()
                        .addFile("image", file)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 201:
                    case 204:
                    case 200:
                        System.out.println("------UPLOADEDDDDD------");
                        updateUserData();
                        new UserSettingsUpdateTask().forceRun();
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Fetches one page of connected users. Both 200 and 204 are parsed as UsersResult.
     */
    public Result getConnectedUsers(final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi()
                        .url(paginateUrl(USERS_CONNECTED, page))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Lists subscribable users for one match, page by page. Only 200 is parsed, so a 204 goes to
     * handleBadRequest.
     */
    public Result getUsersForSubscription(final int page, final int matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi()
                        .url(paginateUrl(USERS_SUBSCRIBABLE, page).concat("&mem-name=match-players&mem-id=")
                                .concat(String.valueOf(matchId)))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Connected users filtered with mem-name=match-invites and the given match id. Only 200 is
     * parsed.
     */
    public Result getConnectedUsersForInvites(final int page, final int matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi()
                        .url(paginateUrl(USERS_CONNECTED, page).concat("&mem-name=match-invites&mem-id=")
                                .concat(String.valueOf(matchId)))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Differs from getUsersForSubscription only in its base URL, me/users/connected instead of
     * me/users/subscribable. Both send mem-name=match-players.
     */
    public Result getConnectedUsersForSubscription(final int page, final int matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi()
                        .url(paginateUrl(USERS_CONNECTED, page).concat("&mem-name=match-players&mem-id=")
                                .concat(String.valueOf(matchId)))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Matches owned by the current user, parsed as MatchItemsResult on 200 or 204. There is no
     * page parameter.
     */
    public Result getRecentMatches() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(USERS_RECENT_MATCHES)
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), MatchItemsResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Reads the saved filters as a Filters model. saveFilters writes them back in a flattened
     * id-to-value form.
     */
    public Result getFilters() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(USER_FILTERS)
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), Filters.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Loads a user's profile from users/{id} as a UserProfileResult. Ids of zero or below return
     * ServerError("Invalid id") without a request. For id 7 the URL is ENDPOINT + "users/7". Only
     * 200 is parsed.
     */
    public Result getUserProfile(final int userId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // The id is passed to setFabricKey before the check, so even a rejected id is
                // recorded under "user detail".
                setFabricKey("user detail", String.valueOf(userId));
                if (userId <= 0) {
                    return new ServerError("Invalid id");
                }
                ApiRequest request = buildSecuredApi().url(USERS.concat("/").concat(String.valueOf(userId)))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UserProfileResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Loads a user from users/{id}/edit as a plain User. It has the same id check as
     * getUserProfile, and only 200 is accepted.
     */
    public Result getUserForEdit(final int userId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                if (userId <= 0) {
                    return new ServerError("Invalid id");
                }
                ApiRequest request = buildSecuredApi().url(USERS_EDIT.replace("{id}", String.valueOf(userId)))
                        .get()
                        .build();

                Response response = executeRequest(request);

                if (response.getStatusCode() == 200) {
                    return getGson().fromJson(response.getBytes(), User.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Loads the profile of the signed-in user through the same users/{id} endpoint as
     * getUserProfile.
     */
    public Result getCurrentUserProfile() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // The id comes from getUser(), which reads the local cache in its own apiCall. The
                // cast needs that call to have returned a User, so another Result type makes the
                // cast throw here.
                User user = (User) getUser();

                ApiRequest request = buildSecuredApi().url(USERS.concat("/").concat(String.valueOf(user.getId())))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UserProfileResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Fetches the abuse report for a user as an AbuseReport. Ids of zero or below are rejected
     * locally, and only 200 is parsed.
     */
    public Result getAbuses(final int userId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                if (userId <= 0) {
                    return new ServerError("Invalid id");
                }

                ApiRequest request = buildSecuredApi().url(USER_ABUSES.replace("{id}", String.valueOf(userId)))
                        .get()
                        .build();

                Response response = executeRequest(request);

                if (response.getStatusCode() == 200) {
                    return getGson().fromJson(response.getBytes(), AbuseReport.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * PUTs the free-text body and the selected abuse settings. Unlike getAbuses, there is no local
     * id check here.
     */
    public Result saveAbuseReport(final int userId, final AbuseReport abuseReport) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder builder = buildSecuredApi().url(USER_ABUSES.replace("{id}", String.valueOf(userId)))
                        .put()
                        .bodyParam("body", abuseReport.getBody());
                Map<String, Object> abusesMap = new HashMap<>();
                // Each Setting becomes an entry keyed by its id as text. For example settings (3,
                // true) and (5, false) give {"3": true, "5": false}. A repeated id keeps the last
                // value.
                for (Setting setting : abuseReport.getAbuses()) {
                    abusesMap.put(String.valueOf(setting.getId()), setting.getValue());
                }
                builder.bodyParam("abuses", abusesMap);

                Response response = executeRequest(builder.build());

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Follow and unfollow share changeFollowStatus, which chooses POST or DELETE.
     */
    public Result follow(final int userId) {
        return changeFollowStatus(userId, true);
    }

    public Result unfollow(final int userId) {
        return changeFollowStatus(userId, false);
    }

    /**
     * Pursue and unpursue share changePursueStatus, which always uses POST.
     */
    public Result pursue(final int userId) {
        return changePursueStatus(userId, true);
    }

    public Result unpursue(final int userId) {
        return changePursueStatus(userId, false);
    }

    /**
     * POSTs to follow and DELETEs to unfollow on the followers URL. 200, 201 and 204 count as
     * success.
     */
    private Result changeFollowStatus(final int userId, final boolean follow) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder builder = buildSecuredApi().url(USERS_FOLLOWERS.replace("{id}", String.valueOf(userId)));

                if (follow) {
                    builder.post();
                } else {
                    builder.delete();
                }

                Response response = executeRequest(builder.build());

                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                    case 204:
                        // The BooleanValue carries the requested state, not a success flag, so a
                        // successful unfollow yields BooleanValue(false). Failures come from
                        // handleBadRequest, so callers must tell them apart by the result type.
                        return new BooleanValue(follow);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * POSTs pursuing "1" or "0" to the same URL used for following. As in changeFollowStatus, the
     * BooleanValue returned on 200, 201 or 204 echoes the requested state.
     */
    private Result changePursueStatus(final int userId, final boolean pursue) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder builder = buildSecuredApi().url(USERS_FOLLOWERS.replace("{id}", String.valueOf(userId)))
                        .post()
                        .bodyParam("pursuing", pursue ? "1" : "0");

                Response response = executeRequest(builder.build());

                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                    case 204:
                        return new BooleanValue(pursue);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Flattens match filters and sport filters into one map keyed by setting id and PUTs it as
     * "filters". 200 and 204 return true.
     */
    public Result saveFilters(final Filters filters) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder builder = buildSecuredApi().url(USER_FILTERS)
                        .put();
                Map<String, Object> filtersMap = new HashMap<>();
                for (Setting setting : filters.getMatches()) {
                    filtersMap.put(String.valueOf(setting.getId()), setting.getValue());
                }
                // Sports are added after matches, so when a sport and a match setting share an id
                // the sport value wins. For example match (4, true) and sport (4, false) send
                // {"4": false}.
                for (Setting setting : filters.getSports()) {
                    filtersMap.put(String.valueOf(setting.getId()), setting.getValue());
                }
                builder.bodyParam("filters", filtersMap);

                Response response = executeRequest(builder.build());

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * One page of blacklisted users. "&mem-name=blacklist" is appended to paginateUrl's result,
     * and 200 and 204 are parsed.
     */
    public Result getBlacklist(final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(paginateUrl(BLACKLIST, page).concat("&mem-name=blacklist"))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * One page of co-owners, built like getBlacklist with "&mem-name=co-owners".
     */
    public Result getCoOwners(final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(paginateUrl(COOWNERS, page).concat("&mem-name=co-owners"))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Sends only the changes held by the UserListManager, never the whole list. Ids to add go
     * under "add" and ids to remove under "remove".
     */
    public Result saveBlacklist(final UserListManager userListManager) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder builder = buildSecuredApi().url(BLACKLIST)
                        .put();

                // Each list is included only when its count is above zero. An unchanged manager
                // therefore produces a PUT with neither key.
                if (userListManager.getAddedCount() > 0) {
                    List<Integer> added = new ArrayList<>();
                    for (User user : userListManager.getAdded()) {
                        added.add(user.getId());
                    }

                    builder.bodyParam("add", added);
                }

                if (userListManager.getRemovedCount() > 0) {
                    List<Integer> removed = new ArrayList<>();
                    for (User user : userListManager.getRemoved()) {
                        removed.add(user.getId());
                    }

                    builder.bodyParam("remove", removed);
                }


                Response response = executeRequest(builder.build());

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Builds a one-user change set and reuses saveBlacklist, so a single addition goes through the
     * same PUT as a bulk edit.
     */
    public Result addToBlacklist(User user) {
        UserListManager userListManager = new UserListManager();
        userListManager.add(user);

        return saveBlacklist(userListManager);
    }

    /**
     * A one-user change set with only a removal, sent through saveBlacklist.
     */
    public Result removeFromBlacklist(User user) {
        UserListManager userListManager = new UserListManager();
        userListManager.remove(user);

        return saveBlacklist(userListManager);
    }

    /**
     * Same add/remove change set as saveBlacklist, sent to the co-owners URL.
     */
    public Result saveCoOwners(final UserListManager userListManager) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder builder = buildSecuredApi().url(COOWNERS)
                        .put();

                if (userListManager.getAddedCount() > 0) {
                    List<Integer> added = new ArrayList<>();
                    for (User user : userListManager.getAdded()) {
                        added.add(user.getId());
                    }

                    builder.bodyParam("add", added);
                }

                if (userListManager.getRemovedCount() > 0) {
                    List<Integer> removed = new ArrayList<>();
                    for (User user : userListManager.getRemoved()) {
                        removed.add(user.getId());
                    }

                    builder.bodyParam("remove", removed);
                }


                Response response = executeRequest(builder.build());

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Creates a user record from name and phone fields and returns the created User. A 400 maps
     * five field keys onto a UserFormError. Both of that branch's paths return, so control never
     * falls from 400 into the 409 case.
     */
    public Result create(final String name, final String surname, final String phonePrefix, final String phoneNumber) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi().url(USERS)
                        .post()
                        .bodyParam("first_name", name)
                        .bodyParam("last_name", surname)
                        .bodyParam("phone_prefix", phonePrefix)
                        .bodyParam("phone_number", phoneNumber)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 201:
                        // There is no break after this line, so a 201 logs the guest sign-up and
                        // then continues into case 200, which returns the parsed User.
                        new EventManager().logSignupGuest();
                    case 200:
                        return getGson().fromJson(response.getBytes(), User.class);
                    case 400:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();

                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            UserFormError userFormError = new UserFormError();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main_email":
                                        userFormError.getEmail().setError(errors.get(key));
                                        break;
                                    case "main_first_name":
                                        userFormError.getFirstName().setError(errors.get(key));
                                        break;
                                    case "main_last_name":
                                        userFormError.getLastName().setError(errors.get(key));
                                        break;
                                    case "main_phone_prefix":
                                        userFormError.getPhonePrefix().setError(errors.get(key));
                                        break;
                                    case "main_phone_number":
                                        userFormError.getPhoneNumber().setError(errors.get(key));
                                        break;
                                }
                            }

                            return userFormError;
                        }
                    case 409:
                        // TODO send proper error key to formatter
                        return new SimpleError("user.exists");
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Updates the user at users/{id} with the same four fields and the same UserFormError mapping
     * as create. Only 200 returns the User. There is no 409 case, so a conflict goes to
     * handleBadRequest.
     */
    public Result save(final int id, final String name, final String surname, final String countryCode, final String phone) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(USERS.concat("/").concat(String.valueOf(id)))
                        .put()
                        .bodyParam("first_name", name)
                        .bodyParam("last_name", surname)
                        .bodyParam("phone_prefix", countryCode)
                        .bodyParam("phone_number", phone)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), User.class);
                    case 400:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();

                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            UserFormError userFormError = new UserFormError();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main_email":
                                        userFormError.getEmail().setError(errors.get(key));
                                        break;
                                    case "main_first_name":
                                        userFormError.getFirstName().setError(errors.get(key));
                                        break;
                                    case "main_last_name":
                                        userFormError.getLastName().setError(errors.get(key));
                                        break;
                                    case "main_phone_prefix":
                                        userFormError.getPhonePrefix().setError(errors.get(key));
                                        break;
                                    case "main_phone_number":
                                        userFormError.getPhoneNumber().setError(errors.get(key));
                                        break;
                                }
                            }

                            return userFormError;
                        }

                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Deletes the user at users/{id}. 200 and 204 are reported as true.
     */
    public Result delete(final int id) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi().url(USERS.concat("/").concat(String.valueOf(id)))
                        .delete()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                    case 400:
                    case 409:
                        // TODO return a proper error
                        return new InvalidFormResult.Builder()
                                .addError("email", "invalid")
                                .build();
                }

                return handleBadRequest(response);
            }

        });
    }

    /**
     * Deletes the signed-in account. On 200 or 204 it never returns normally; local properties are
     * cleared and then the exception leaves execute().
     */
    public Result deleteMe() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi().url(ACCOUNT)
                        .delete()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        // Delete current token and throw Unauthorized exception to logout
                        logout();

                        throw new UnauthorizedException();
                }

                // Any other status goes here, and local properties are left as they were.
                return handleBadRequest(response);

            }
        });
    }

    /**
     * Paged followers of user id, with an optional filter. A null query adds nothing. Any other
     * value, even an empty one, appends "&query=" followed by the value as given. For id 9, page 1
     * and query "abc" the URL ends with "&query=abc".
     */
    public Result getFollowers(final int id, final int page, final String query) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi()
                        .url(paginateUrl(USERS_FOLLOWERS, page).replace("{id}", String.valueOf(id)).concat(query == null ? "" : "&query=".concat(query)))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Mirror of getFollowers for the users that id follows, with the same query handling.
     */
    public Result getFollowing(final int id, final int page, final String query) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest request = buildSecuredApi()
                        .url(paginateUrl(USERS_FOLLOWING, page).replace("{id}", String.valueOf(id)).concat(query == null ? "" : "&query=".concat(query)))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Changes the signed-in user's password. 200 and 204 return true, and no session data is
     * reloaded afterwards.
     */
    public Result changePassword(final String oldPassword, final String newPassword) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(CHANGE_PASSWORD)
                        .put()
                        .bodyParam("old_password", oldPassword)
                        .bodyParam("new_password", newPassword)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                    case 400:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();

                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            PasswordChangeForm passwordChangeForm = new PasswordChangeForm();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main_old_password":
                                        passwordChangeForm.getOldPassword().setError(errors.get(key));
                                        break;
                                    case "main_new_password":
                                        passwordChangeForm.getNewPassword().setError(errors.get(key));
                                        break;
                                }
                            }
                            return passwordChangeForm;
                        }
                    // 409 returns an InvalidFormResult with no errors. The 400 branch above
                    // returns on both paths, so it never reaches this case.
                    case 409:
                        return new InvalidFormResult.Builder().build();
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Changes the account email. Success forces UserSettingsUpdateTask so the cached settings
     * reflect the change. 400 and 409 reuse SignupFormError with "main" and "main_email".
     */
    public Result changeEmail(final String email) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(CHANGE_EMAIL)
                        .put()
                        .bodyParam("email", email)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        new UserSettingsUpdateTask().forceRun();

                        return new BooleanValue(true);
                    case 400:
                    case 409:
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();

                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            SignupFormError signupFormError = new SignupFormError();
                            for (String key : errors.keySet()) {
                                switch (key) {
                                    case "main":
                                        signupFormError.setError(errors.get(key));
                                        break;
                                    case "main_email":
                                        signupFormError.getEmail().setError(errors.get(key));
                                        break;
                                }
                            }
                            return signupFormError;
                        }

                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Submits the email verification code. Success forces the settings task. Only
     * "main_verification_code" is copied onto a field of the form error.
     */
    public Result verifyEmail(final String verificationCode) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(VERIFY_EMAIL)
                        .put()
                        .bodyParam("verification_code", verificationCode)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        new UserSettingsUpdateTask().forceRun();

                        return new BooleanValue(true);
                    case 400:
                        // The whole FlatErrorsFormError is kept, not just its map, because its
                        // top-level message is used below.
                        FlatErrorsFormError errors = tryToParseFormErrors(response);
                        Map<String, String> errorsMap = errors.getData().getFlatErrors();

                        if (errorsMap.size() == 0) {
                            return new SimpleError("error");
                        } else {
                            EmailVerificationFormError emailVerificationFormError = new EmailVerificationFormError();
                            // The response's top-level message becomes the form's general error.
                            // When the map is empty, SimpleError("error") is returned instead,
                            // even if a message was present.
                            emailVerificationFormError.setError(errors.getMessage());

                            for (String key : errorsMap.keySet()) {
                                switch (key) {
                                    case "main_verification_code":
                                        emailVerificationFormError.getCode().setError(errorsMap.get(key));
                                        break;
                                }
                            }
                            return emailVerificationFormError;
                        }

                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * POSTs to the request sub-path of VERIFY_EMAIL with no body. Only 200 or 204 count as
     * success.
     */
    public Result resendVerificationEmail() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(RESEND_VERIFICATION_EMAIL)
                        .post()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Paged list of users invited by the current user. A 200 is parsed as UsersResult.
     */
    public Result getInvitedUsers(final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(paginateUrl(INVITED_USERS, page))
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                    case 204:
                        // Unlike the other list methods, a 204 is not parsed. It yields a
                        // UsersResult built on a zero-length array.
                        return new UsersResult(new User[0]);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Warnings for a user as a UserWarning, optionally limited to one match. Both ids are strings
     * inserted as given.
     */
    public Result getWarnings(final String userId, final String matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                String url = WARNINGS.replace("{id}", userId);
                // WARNINGS has no query string, so the filter starts with "?". For user "12" and
                // match "5" the URL ends "users/12/warnings?match=5". A null or empty matchId
                // leaves it at "users/12/warnings".
                if (!TextValidator.isEmpty(matchId)) {
                    url = url.concat("?match=" + matchId);
                }
                ApiRequest request = buildSecuredApi()
                        .url(url)
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), UserWarning.class);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Reads events on 200 or 204 and wraps the parsed Events in an EventsResult before returning.
     */
    public Result getEvents() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(EVENTS)
                        .get()
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        Events events = getGson().fromJson(response.getBytes(), Events.class);
                        return new EventsResult(events);
                }

                return handleBadRequest(response);
            }
        });
    }

    /**
     * Builds the full User from the cached UserSettings and copies four parts onto it: the GDPR
     * data URL, account, preferences and location.
     */
    public Result getMeSettings() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                UserSettings userSettings = getUserSettings();
                // Whichever mode the task runs in, the settings are read again afterwards.
                if (userSettings == null) {
                    // We force the task to get user settings
                    new UserSettingsUpdateTask().forceRun();
                } else {
                    // Settings are cached, run the task without forcing it
                    new UserSettingsUpdateTask().run();
                }

                // The re-read value is dereferenced, so the task must have stored settings by this
                // point.
                userSettings = getUserSettings();
                User user = userSettings.getUser();
                user.setGdprUrl(userSettings.getUrlGdprData());
                user.setAccount(userSettings.getAccount());
                user.setPreferences(userSettings.getPreferences());
                user.setLocation(userSettings.getLocation());

                return user;
            }
        });
    }

    /**
     * Reloads the "user_data" cache that getUser reads by sending a GET to init/user-data. A
     * non-200 response goes to handleBadRequest and leaves the old cache in place. Several methods
     * here call this after a successful change and ignore its result.
     */
    public Result updateUserData() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(INIT_USER_DATA)
                        .get()
                        .build();

                Response response = executeRequest(request);

                if (response.getStatusCode() == 200) {
                    Init init = getGson().fromJson(response.getBytes(), Init.class);

                    // Only the LoggedUserData part of the Init response is kept. It is serialized
                    // back to JSON under the same key that getUser parses.
                    getPropertiesManager().putString("user_data", getGson().toJson(init.getLoggedUserData()));

                } else {
                    return handleBadRequest(response);
                }

                return new BooleanValue(true);
            }
        });
    }

    /**
     * Queries the Google People API for the cover photos of the given sub, using the caller's API
     * key. It returns a GoogleCoverPhoto Result rather than a string. Non-200 responses go to
     * handleBadRequest.
     */
    public Result getGoogleProfilePictureUrl(final String sub, final String apiKey) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // The plain builder is used because this request goes to an outside service, not
                // the app backend. sub and apiKey are formatted into the URL as given.
                ApiRequest request = new ApiRequest.Builder()
                        .url(String.format("https://people.googleapis.com/v1/people/%s?personFields=coverPhotos&key=%s", sub, apiKey))
                        .get()
                        .build();
                Response response = executeRequest(request);
                if (response.getStatusCode() == 200) {
                    GoogleProfilePictureResponse googleProfilePictureResponse = getGson().fromJson(response.getBytes(), GoogleProfilePictureResponse.class);
                    // An empty cover-photo array gives an ErrorResult with a message instead of
                    // indexing into it.
                    if (googleProfilePictureResponse.getCoverPhotos().length == 0) {
                        return new ErrorResult("No cover photos retrieved.");
                    }
                    // Prefers the photo marked as default, and otherwise returns the first one.
                    // For photos [A, B] where only B is default the result is B. With neither
                    // marked it is A.
                    for (GoogleCoverPhoto googleCoverPhoto : googleProfilePictureResponse.getCoverPhotos()) {
                        if (googleCoverPhoto.isDefault()) {
                            return googleCoverPhoto;
                        }
                    }
                    return googleProfilePictureResponse.getCoverPhotos()[0];
                } else {
                    return handleBadRequest(response);
                }
            }
        });
    }

    /**
     * Reads the local acknowledgement flag. Nothing is fetched from the server.
     */
    public Result didAckStructureBookConfirmationCheckbox() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                return new BooleanValue(getPropertiesManager().getBoolean(PROP_ACK_STRUCTURE_BOOK_CONFIRMATION_CHECKBOX));
            }
        });
    }

    public Result ackStructureBookConfirmationCheckbox() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // The BooleanValue wraps whatever putBoolean returns, so the result reports the
                // store's answer, not the flag it just set.
                return new BooleanValue(getPropertiesManager().putBoolean(PROP_ACK_STRUCTURE_BOOK_CONFIRMATION_CHECKBOX, true));
            }
        });
    }

}

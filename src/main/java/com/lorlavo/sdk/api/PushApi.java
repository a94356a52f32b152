/*
 * Keeps the device push token, registers it with the server, and turns notification payloads into
 * typed actions. storePushToken saves the token locally first and sends it at once only when the
 * user is logged in. sendPushTokenToServer records the token as sent only after a success code.
 * decodeNotification reads the action and arg1 entries of the payload map.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.caldeno.core.results.SimpleError;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.models.BoardNotificationAction;
import com.lorlavo.sdk.models.MatchNotificationAction;
import com.lorlavo.sdk.models.NotificationAction;
import com.lorlavo.sdk.models.UrlNotificationAction;
import com.lorlavo.sdk.models.UserNotificationAction;

import java.util.Map;

public class PushApi extends BaseApi {

    /**
     * These are keys in the properties manager: one for the latest token from the device, one for
     * the last token the server accepted.
     */
    public static final String PROP_PUSH_TOKEN         = "push_token";
    public static final String PROP_SENT_PUSH_TOKEN    = "sent_push_token";

    private static final String TOKENS         = ApiConfiguration.ENDPOINT.concat("me/push/tokens");

    public Result storePushToken(String token) {
        if (TextValidator.isEmpty(token)) {
            return new SimpleError("Token was null");
        }

        // The token is saved before any send, so it is kept even when the user isn't logged in
        // yet. The method returns true once the local save works, whatever the send returns.
        if (!getPropertiesManager().putString(PROP_PUSH_TOKEN, token)) {
            return new SimpleError("Can't store push token.");
        }

        if (isLoggedIn()) {
            sendPushTokenToServer(token);
        }

        return new BooleanValue(true);
    }

    public String getPushToken() {
        return getPropertiesManager().getString(PROP_PUSH_TOKEN);
    }

    public Result sendPushTokenToServer(final String token) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(TOKENS).post()
                        .bodyParam("token", token)
                        .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                    case 204: {
                        getPropertiesManager().putString(PROP_SENT_PUSH_TOKEN, token);
                        return new BooleanValue(true);
                    }

                    default: {
                        // Any other status gives a ServerError here without going through
                        // handleBadRequest.
                        return new ServerError("");
                    }
                }
            }
        });
    }

    public Result decodeNotification(final Map<String, String> data) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // arg1 holds a URL or a numeric id depending on the action. For the id actions, a
                // value that isn't an integer makes Integer.valueOf throw NumberFormatException.
                NotificationAction action = new NotificationAction(data.get("action"), data.get("arg1"));

                // The action name selects the target; its argument comes from "arg1".
                switch (action.getAction()) {
                    case "go-url": {
                        return new UrlNotificationAction(data.get("arg1"));
                    }

                    case "go-match": {
                        return new MatchNotificationAction(Integer.valueOf(data.get("arg1")));
                    }

                    case "go-board-chat": {
                        return new BoardNotificationAction(Integer.valueOf(data.get("arg1")));
                    }

                    case "go-user": {
                        return new UserNotificationAction(Integer.valueOf(data.get("arg1")));
                    }
                }

                // Reached for any action name not matched above.
                return new SimpleError("Can't guess what notification action is");
            }
        });
    }

}

/*
 * Turns app actions into named analytics events: each public method builds a fresh map of string
 * parameters and hands it, with an event name, to the SDK's analytics manager through log. Sign-up
 * also reports to a second analytics manager.
 */
package com.lorlavo.sdk.managers;

import com.lorlavo.sdk.LorlavoSDK;

import java.util.HashMap;
import java.util.Map;

public class EventManager {

    private static final String PARAM_ITEM_ID = "item_id";
    private static final String PARAM_CONTENT_TYPE = "content_type";
    private static final String PARAM_METHOD = "method";
    private static final String PARAM_GROUP_ID = "group_id";

    public static final String EVENT_FIRST_JOIN_GROUP = "first_join_group";
    private static final String EVENT_MATCH_CREATION = "match_creation";
    private static final String EVENT_SHARE = "share";
    private static final String EVENT_SIGNUP = "sign_up";
    private static final String EVENT_SIGNUP_GUEST = "signup_guest";
    private static final String EVENT_JOIN_GROUP = "join_group";
    private static final String EVENT_JOIN_GROUP_FRIEND = "join_group_friend";

    public void logMatchCreation() {
        log(EVENT_MATCH_CREATION, emptyMap());
    }

    /**
     * Sent under the first_join_group event name, with content type match and the given id as item
     * id.
     */
    public void logFirstMatchSignUp(String matchUuid) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_CONTENT_TYPE, "match");
        params.put(PARAM_ITEM_ID, matchUuid);

        log(EVENT_FIRST_JOIN_GROUP, params);
    }

    public void logMatchShare(String matchId) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_CONTENT_TYPE, "match");
        params.put(PARAM_ITEM_ID, matchId);

        log(EVENT_SHARE, params);
    }

    /**
     * Differs from logMatchShare only by the content type match_native, so both land under the
     * share event.
     */
    public void logMatchShareNative(String matchId) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_CONTENT_TYPE, "match_native");
        params.put(PARAM_ITEM_ID, matchId);

        log(EVENT_SHARE, params);
    }

    public void logSignUp(String provider) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_METHOD, provider);

        log(EVENT_SIGNUP, params);

        // The map is cleared and reused so the second event carries only its own single entry, not
        // the method parameter.
        params.clear();
        params.put("fb_mobile_complete_registration", provider);

        LorlavoSDK.getFacebookAnalyticsManager().logEvent("fb_mobile_complete_registration", params);
    }

    public void logSignupGuest() {
        log(EVENT_SIGNUP_GUEST, emptyMap());
    }

    public void logMatchSubscriptionFriend(String matchId) {
        Map<String, String> params = new HashMap<>();
        // Match id 42 becomes group id m_42; the friend and myself variants differ only in event
        // name.
        params.put(PARAM_GROUP_ID, String.format("m_%s", matchId));
        log(EVENT_JOIN_GROUP_FRIEND, params);
    }

    public void logMatchSubscriptionMyself(String matchId) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_GROUP_ID, String.format("m_%s", matchId));
        log(EVENT_JOIN_GROUP, params);
    }

    private void log(String event, Map<String, String> params) {
        LorlavoSDK.getAnalyticsManager().logEvent(event, params);
    }

    /**
     * Returns a new mutable map on each call, for events that carry no parameters.
     */
    private Map<String, String> emptyMap() {
        return new HashMap<>();
    }
}

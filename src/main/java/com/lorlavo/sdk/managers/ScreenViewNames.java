/*
 * Holds the fixed screen name strings reported for analytics screen views, written as
 * slash-separated paths.
 */
package com.lorlavo.sdk.managers;

/**
 * Screen names used for analytics screen views
 */
public class ScreenViewNames {

    public static final String STRUCTURES = "structures";

    public static final String STRUCTURES_ID = "structures/id";

    public static final String DASHBOARD = "dashboard";

    public static final String MATCHES = "matches";

    /**
     * Match screens share the prefix matches/id, followed by a section name.
     */
    public static final String MATCHES_ID_DETAILS = "matches/id/details";

    public static final String MATCHES_ID_GRADES = "matches/id/grades";

    public static final String MATCHES_ID_ROSTER = "matches/id/roster";

    public static final String MATCHES_ID_RETRACT = "matches/id/retract";

    public static final String MATCHES_ID_BOARD = "matches/id/board";

    public static final String BOARDS = "boards";

    /**
     * The three report screens sit one level deeper, under matches/id/report.
     */
    public static final String REPORT_POINTS = "matches/id/report/points";
    public static final String REPORT_SCORES = "matches/id/report/scores";
    public static final String REPORT_VOTES = "matches/id/report/votes";


    public static final String SEARCH = "search";

    public static final String USERS_ME = "users/me";

    public static final String USERS_ID = "users/id";

    public static final String CHAT_ID = "chat/id";

    public static final String PAYMENTS = "payments";

    public static final String SIGNUP_EMAIL = "signup/email";

    public static final String WIZARD_LOCATION_TOS = "wizard/location-tos";

    public static final String SIGNIN_EMAIL = "signin/email";

    public static final String SIGNIN_CHECK = "signin/check";

    /**
     * Named for confirming a subscription, though its path is matches/id/subscribe.
     */
    public static final String SUBSCRIBE_CONFIRM = "matches/id/subscribe";

}

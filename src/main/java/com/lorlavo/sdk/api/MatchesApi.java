/*
 * Client-side wrapper for the match endpoints of a REST API: listing and searching matches,
 * reading and saving post-match reports, following, inviting, creating and editing matches,
 * managing rosters, and subscribing or unsubscribing players. Nearly every public method hands an
 * anonymous ApiCall to the inherited apiCall. Inside execute it builds a secured request on one of
 * the URL templates below, runs it, checks the status code, and either reports failure through
 * handleBadRequest or a specific ApiError mapping, or parses the body with Gson into a Result
 * subtype. Form methods turn the server's flat "main_*" validation keys into per-field errors on
 * form objects. getRosters and getBalancedRosters give players the internal ids that
 * performSubstitution later uses to find them.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.LorlavoSDK;
import com.lorlavo.sdk.analytics.Analytics;
import com.lorlavo.sdk.api.results.BooleanStringValue;
import com.lorlavo.sdk.api.results.ConfirmActionError;
import com.lorlavo.sdk.api.results.ExceededLimitErrorResult;
import com.lorlavo.sdk.api.results.FlatErrorsFormError;
import com.lorlavo.sdk.api.results.MatchDetailResult;
import com.lorlavo.sdk.api.results.MatchItemsResult;
import com.lorlavo.sdk.api.results.MatchReportResult;
import com.lorlavo.sdk.api.results.UsersResult;
import com.lorlavo.sdk.api.results.forms.MakePublicFormError;
import com.lorlavo.sdk.api.results.forms.MatchFormError;
import com.lorlavo.sdk.api.results.forms.MatchRetractForm;
import com.lorlavo.sdk.api.results.forms.SubscriptionFormError;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.ErrorResult;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.caldeno.core.results.SimpleError;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.managers.EventManager;
import com.lorlavo.sdk.managers.UserListManager;
import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.ApiError;
import com.lorlavo.sdk.models.AvailablesSeasons;
import com.lorlavo.sdk.models.Ground;
import com.lorlavo.sdk.models.Init;
import com.lorlavo.sdk.models.KeyValue;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.MatchDefaults;
import com.lorlavo.sdk.models.MatchEditResponse;
import com.lorlavo.sdk.models.MatchFormValues;
import com.lorlavo.sdk.models.MatchPayment;
import com.lorlavo.sdk.models.MatchSubscription;
import com.lorlavo.sdk.models.MoneyAmount;
import com.lorlavo.sdk.models.PaymentInfo;
import com.lorlavo.sdk.models.PaymentRequiredClientActionResponse;
import com.lorlavo.sdk.models.Player;
import com.lorlavo.sdk.models.Report;
import com.lorlavo.sdk.models.Side;
import com.lorlavo.sdk.models.StripeConnect;
import com.lorlavo.sdk.models.SuggestedRosters;
import com.lorlavo.sdk.models.User;
import com.lorlavo.sdk.models.UserChargeConfirmation;
import com.lorlavo.sdk.models.Vote;
import com.lorlavo.sdk.models.WebRequirementResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Declares no instance fields of its own. The URL constants are templates: their {id} placeholder,
 * and {uid} for role changes, is replaced with String.replace at call time. Query parameters are
 * appended by plain string concatenation, not through an encoder, so values are sent as given.
 */
public class MatchesApi extends BaseApi {

    private static final String MATCHES = ApiConfiguration.ENDPOINT + "matches";
    private static final String MATCHES_DETAIL = ApiConfiguration.ENDPOINT + "matches/{id}";
    private static final String MATCHES_REPORT = ApiConfiguration.ENDPOINT + "matches/{id}/report";
    private static final String MATCH_FOLLOWERS = ApiConfiguration.ENDPOINT + "matches/{id}/followers";
    private static final String MATCH_INVITED = ApiConfiguration.ENDPOINT + "matches/{id}/invites/invited";
    private static final String MATCH_REPORT_POINTS = ApiConfiguration.ENDPOINT + "matches/{id}/report/points";
    private static final String MATCH_REPORT_VOTES = ApiConfiguration.ENDPOINT + "matches/{id}/report/votes";
    /**
     * Keyed by a vote id rather than a match id, although it sits among the report URLs;
     * commentVote fills it with Vote.getId().
     */
    private static final String MATCH_REPORT_VOTES_COMMENT = ApiConfiguration.ENDPOINT + "votes/{id}";
    private static final String MATCH_REPORT_SCORE = ApiConfiguration.ENDPOINT + "matches/{id}/report/score";
    private static final String MATCH_RETRACT = ApiConfiguration.ENDPOINT + "matches/{id}/retracted";
    private static final String MATCH_CHANGE_ROLE = ApiConfiguration.ENDPOINT + "matches/{id}/players/{uid}";
    private static final String MATCH_ROSTERS = ApiConfiguration.ENDPOINT + "matches/{id}/roster";
    /**
     * Built on MATCH_ROSTERS, so it resolves to matches/{id}/roster/suggested. getBalancedRosters
     * reads this one, while getRosters reads the plain roster.
     */
    private static final String MATCH_SUGGESTED_ROSTERS = MATCH_ROSTERS + "/suggested";
    private static final String MATCH_PLAYERS = MATCHES_DETAIL + "/players";
    private static final String MATCHES_MAP = MATCHES + "/map";

    /**
     * The structure templates take a structure id in {id}, not a match id.
     */
    private static final String MATCHES_SCHEDULED_STRUCTURE = ApiConfiguration.ENDPOINT + "structures/{id}/matches/scheduled";
    private static final String MATCHES_PLAYED_STRUCTURE = ApiConfiguration.ENDPOINT + "structures/{id}/matches/played";
    private static final String MATCHES_SCHEDULED_USER = ApiConfiguration.ENDPOINT + "users/{id}/matches/scheduled";
    /**
     * Same path as MATCHES_OWNED_USER. getOwnedMatchesForUser pairs this one with
     * season=scheduled, while getUserOwnedMatches passes a season chosen by the caller.
     */
    private static final String MATCHES_OWNED_USER_NO_SEASON = ApiConfiguration.ENDPOINT + "users/{id}/matches/owned";
    /**
     * The seasons templates are read only through getSeasons, which appends the sport filter to
     * them.
     */
    private static final String MATCHES_SCHEDULED_OWNED_USER_SEASONS = ApiConfiguration.ENDPOINT + "users/{id}/matches/owned/seasons";
    private static final String MATCHES_PLAYED_USER_SEASONS = ApiConfiguration.ENDPOINT + "users/{id}/matches/played/seasons";
    private static final String MATCHES_PLAYED_USER_ME_SEASONS = ApiConfiguration.ENDPOINT + "users/{id}/matches/played/me/seasons";
    private static final String MATCHES_PLAYED_USER = ApiConfiguration.ENDPOINT + "users/{id}/matches/played";
    private static final String MATCHES_PLAYED_USER_AND_ME = ApiConfiguration.ENDPOINT + "users/{id}/matches/played/me";

    private static final String MATCHES_OWNED_USER = ApiConfiguration.ENDPOINT + "users/{id}/matches/owned";

    /**
     * Has no placeholder and is used as-is by getStripeConnectData.
     */
    private static final String MATCH_STRIPE_CONNECT = ApiConfiguration.ENDPOINT + "payments/stripe/connect";


    /**
     * Lists matches one page at a time. When date is non-empty, it is passed through unchanged as
     * start_date. The parsed result is then flagged so the caller knows the list was
     * date-filtered.
     */
    public Result get(final int page, final String date) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                String url = paginateUrl(MATCHES, page);
                // The same TextValidator.isEmpty test decides both whether the parameter is
                // appended and the filter flag set below, so the two always agree.
                if (!TextValidator.isEmpty(date)) {
                    url = url.concat("&start_date=" + date);
                }
                ApiRequest r = buildSecuredApi().url(url).get().build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);

                // Success is 200 or 204, and both go straight to Gson as MatchItemsResult.
                MatchItemsResult result = getGson().fromJson(response.getBytes(), MatchItemsResult.class);
                result.setHasDateFilter(!TextValidator.isEmpty(date));
                return result;
            }
        });

    }

    /**
     * Searches matches inside a map rectangle given by its south-west and north-east corners,
     * optionally limited to one day. No page parameter is added.
     */
    public Result getByLocation(final GregorianCalendar date, final double southWestLat, final double southWestLng, final double northEastLat, final double northEastLng) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // Locale.US forces a dot as decimal separator, because a comma locale would break
                // the comma-separated box. %f prints six decimals, so a latitude of 45.4642
                // becomes 45.464200.
                String geoBox = String.format(Locale.US, "%f,%f,%f,%f", southWestLat, southWestLng, northEastLat, northEastLng);

                String url = MATCHES_MAP.concat("?geo_box=" + geoBox);
                if (date != null) {
                    // Calendar.MONTH is zero-based, hence the +1. %d adds no zero padding, so
                    // single-digit months and days come out as one digit.
                    String d = String.format("%d-%d-%d", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
                    url = url.concat("&date=" + d);
                }

                ApiRequest r = buildSecuredApi().url(url).get().build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);
                MatchItemsResult result = getGson().fromJson(response.getBytes(), MatchItemsResult.class);
                // The filter flag mirrors whether a date was appended above.
                result.setHasDateFilter(date != null);
                return result;
            }
        });

    }

    /**
     * Fetches one match by its string id. setFabricKey is called outside the ApiCall, so it runs
     * before the request whatever its outcome, with the match id as value.
     */
    public Result getDetail(final String matchId) {
        setFabricKey("match detail", matchId);
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest r = buildSecuredApi().url(MATCHES_DETAIL.replace("{id}", matchId)).get().build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);

                return getGson().fromJson(response.getBytes(), MatchDetailResult.class);
            }
        });
    }

    /**
     * Loads the report of a match and resets the points of every player on both sides to -1 before
     * returning it.
     */
    public Result getReport(final int matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest r = buildSecuredApi().url(MATCHES_REPORT.replace("{id}", String.valueOf(matchId))).get().build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);

                MatchReportResult result = getGson().fromJson(response.getBytes(), MatchReportResult.class);

                // -1 is the value that savePoints reads as no points assigned. Resetting it here
                // means a freshly loaded report submits nothing for a player until the user sets a
                // value. Only the player arrays of side 1 and side 2 are touched.
                for (Player p : result.getReport().getSide1().getPlayers()) {
                    p.setPoints(-1);
                }
                for (Player p : result.getReport().getSide2().getPlayers()) {
                    p.setPoints(-1);
                }


                return result;
            }
        });
    }

    /**
     * Posts the final score. Each side is sent as an object holding only its score: home 3.0 and
     * away 1.0 become side_1 {score: 3.0} and side_2 {score: 1.0}. Success yields
     * BooleanValue(true); any code other than 200 or 204 goes to handleBadRequest.
     */
    public Result saveScores(final String matchId, final Double home, final Double away) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                Map<String, Object> side1 = new HashMap<>();
                side1.put("score", home);

                Map<String, Object> side2 = new HashMap<>();
                side2.put("score", away);
                ApiRequest r = buildSecuredApi()
                        .url(MATCH_REPORT_SCORE.replace("{id}", matchId))
                        .post()
                        .bodyParam("side_1", side1)
                        .bodyParam("side_2", side2)
                        .build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 204)) {
                    return handleBadRequest(response);
                }
                return new BooleanValue(true);
            }
        });
    }

    /**
     * Posts per-player points for both sides of a report. The Player objects of the report are
     * changed in place, so the caller sees the new points of the logged-in user after the call.
     */
    public Result savePoints(final int matchId, final Report report, final int userGoals) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                Map<String, Object> side1 = new HashMap<>();
                List<Map<String, Object>> playersSide1 = new ArrayList<>();

                for (Player p : report.getSide1().getPlayers()) {
                    // For the logged-in user, userGoals replaces whatever the report held. That
                    // includes -1, so passing -1 leaves the user out of the request.
                    if (p.getUser().isMyself()) {
                        p.setPoints(userGoals);
                    }
                    //se è -1 non l'ha assegnato
                    if (p.getPoints() != -1) {
                        // Each counted player becomes {user: id, points: n}. A side whose players
                        // hold 2, -1 and 0 points sends two entries, for the 2 and the 0.
                        HashMap<String, Object> vi = new HashMap<>();
                        vi.put("user", p.getUser().getId());
                        vi.put("points", p.getPoints());
                        playersSide1.add(vi);
                    }
                }
                side1.put("players", playersSide1);

                Map<String, Object> side2 = new HashMap<>();
                List<Map<String, Object>> playersSide2 = new ArrayList<>();

                // Side 2 is filtered the same way. Either list may end up empty, and the request
                // is still sent with an empty players array.
                for (Player p : report.getSide2().getPlayers()) {
                    if (p.getUser().isMyself()) {
                        p.setPoints(userGoals);
                    }
                    //se è -1 non l'ha assegnato
                    if (p.getPoints() != -1) {
                        HashMap<String, Object> vi = new HashMap<>();
                        vi.put("user", p.getUser().getId());
                        vi.put("points", p.getPoints());
                        playersSide2.add(vi);
                    }
                }
                side2.put("players", playersSide2);


                // Both sides travel in one POST, under side_1 and side_2, each wrapping its list
                // in a players key.
                ApiRequest r = buildSecuredApi()
                        .url(MATCH_REPORT_POINTS.replace("{id}", String.valueOf(matchId)))
                        .post()
                        .bodyParam("side_1", side1)
                        .bodyParam("side_2", side2)
                        .build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 204)) {
                    return handleBadRequest(response);
                }
                return new BooleanValue(true);
            }
        });
    }

    /**
     * Posts the votes given to the other players. getPlayersExcludingMe leaves the current user
     * out of both lists. Each entry carries the user id and, under the key vote, the nested object
     * built by getVoteEntry.
     */
    public Result saveVotes(final int matchId, final Report report) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                Map<String, Object> side1 = new HashMap<>();
                List<Map<String, Object>> playersSide1 = new ArrayList<>();


                // Every player returned is included, with no filtering like the -1 check in
                // savePoints.
                for (Player p : report.getSide1().getPlayersExcludingMe()) {
                    HashMap<String, Object> vi = new HashMap<>();
                    vi.put("user", p.getUser().getId());
                    vi.put("vote", getVoteEntry(p));
                    playersSide1.add(vi);
                }
                side1.put("players", playersSide1);

                Map<String, Object> side2 = new HashMap<>();
                List<Map<String, Object>> playersSide2 = new ArrayList<>();

                for (Player p : report.getSide2().getPlayersExcludingMe()) {
                    HashMap<String, Object> vi = new HashMap<>();
                    vi.put("user", p.getUser().getId());
                    vi.put("vote", getVoteEntry(p));
                    playersSide2.add(vi);
                }
                side2.put("players", playersSide2);


                ApiRequest r = buildSecuredApi()
                        .url(MATCH_REPORT_VOTES.replace("{id}", String.valueOf(matchId)))
                        .post()
                        .bodyParam("side_1", side1)
                        .bodyParam("side_2", side2)
                        .build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 204)) {
                    return handleBadRequest(response);
                }
                return new BooleanValue(true);
            }
        });
    }

    /**
     * Builds the inner vote object for one player. A no-show is sent as no_show with the string
     * "1" and no rating. Otherwise the rating is the player's average, plus late "1" when the vote
     * is marked late: a late player with average 6.5 gives {vote: 6.5, late: "1"}.
     */
    private HashMap<String, Object> getVoteEntry(Player p) {
        HashMap<String, Object> vi = new HashMap<>();
        if (p.getVote().noShow()) {
            vi.put("no_show", "1");
        } else {
            // The rating comes from Player.getAverage, not from the Vote object, which only
            // supplies the no-show and late flags.
            vi.put("vote", p.getAverage());
            if (p.getVote().isLate()) {
                vi.put("late", "1");
            }
        }
        return vi;
    }


    /**
     * Reads the users already invited to a match from the invites endpoint, parsed as UsersResult.
     */
    public Result getInvited(final int matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest r = buildSecuredApi().url(MATCH_INVITED.replace("{id}", String.valueOf(matchId))).get().build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);
                return getGson().fromJson(response.getBytes(), UsersResult.class);
            }
        });

    }

    /**
     * Invites every user that the UserListManager reports as added, sending their ids in one POST
     * to the same URL that getInvited reads. Status 201 also counts as success here.
     */
    public Result inviteUsers(final int matchId, final UserListManager userListManager) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // Only numeric ids are sent, in the order getAdded returns the users.
                List<Integer> ids = new ArrayList<>();
                for (User u : userListManager.getAdded()) {
                    ids.add(u.getId());
                }
                ApiRequest r = buildSecuredApi()
                        .url(MATCH_INVITED.replace("{id}", String.valueOf(matchId)))
                        .post()
                        .bodyParam("users", ids)
                        .build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 201 || sc == 204)) {
                    // A 403 is checked for the invites-limit code so the caller can show a
                    // dedicated ExceededLimitErrorResult. A 403 with any other code falls through
                    // to handleBadRequest.
                    if (sc == 403) {
                        try {

                            ApiError apiError = getGson().fromJson(response.getBytes(), ApiError.class);
                            if (apiError.getCode() == ApiError.CODE_INVITES_LIMIT_EXCEEDED)
                                return new ExceededLimitErrorResult(apiError.getMessage());
                        } catch (Exception e) {
                            // If the 403 body can't be parsed as ApiError, a generic SimpleError
                            // is returned and handleBadRequest is not reached.
                            e.printStackTrace();
                            return new SimpleError("Errore generale");
                        }
                    }
                    return handleBadRequest(response);
                }
                // The share event is logged only after a successful invite, with the match id as a
                // string.
                EventManager eventManager = new EventManager();
                eventManager.logMatchShare(String.valueOf(matchId));
                return new BooleanValue(true);
            }
        });
    }


    /**
     * follow and unfollow share changeFollowStatus and differ only in the HTTP verb it chooses.
     */
    public Result follow(String matchId) {
        return changeFollowStatus(matchId, true);
    }

    public Result unfollow(String matchId) {
        return changeFollowStatus(matchId, false);
    }


    /**
     * A POST adds the user to the match followers and a DELETE removes them. The returned
     * BooleanValue carries the requested state, not a success flag: true after follow, false after
     * unfollow. Failures come back as an error Result.
     */
    private Result changeFollowStatus(final String matchId, final boolean follow) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder b = buildSecuredApi()
                        .url(MATCH_FOLLOWERS.replace("{id}", matchId));

                if (follow)
                    b.post();
                else
                    b.delete();

                Response response = executeRequest(b.build());
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 201 || sc == 204))
                    return handleBadRequest(response);
                return new BooleanValue(follow);
            }
        });
    }


    /**
     * Lists the followers of a match one page at a time. Success accepts 200, 201 or 204.
     */
    public Result getFollowers(final int page, final String matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder b = buildSecuredApi()
                        .url(paginateUrl(MATCH_FOLLOWERS, page).replace("{id}", matchId)).get();

                Response response = executeRequest(b.build());
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 201 || sc == 204))
                    return handleBadRequest(response);

                return getGson().fromJson(response.getBytes(), UsersResult.class);

            }
        });
    }


    /**
     * Creates a match, optionally sending payment info as a charge confirmation. On success it
     * logs the creation event and returns the first element of the response's items array as the
     * created match. Some 400 and 403 answers are returned as results for the caller to act on: a
     * web requirement, a required payment, or a payment that needs client action.
     */
    public Result create(final MatchFormValues m, final PaymentInfo paymentInfo) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest.Builder b = buildSecuredApi()
                        .url(MATCHES)
                        .post();

                // getAllDates may hold several dates. Each is formatted as yyyy-MM-dd HH:mm:ss in
                // the default time zone, and all of them go in one list under start_datetime.
                List<String> dates = new ArrayList<>();
                DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (GregorianCalendar g : m.getAllDates()) {
                    dates.add(f.format(g.getTime()));
                }

                Map<String, Object> match = new HashMap<>();

                // player_price is included only when the chosen payment type calls for a
                // per-person price. It then carries the amount and the key of the chosen currency.
                if (m.showPriceForPerson(m.getChosenPaymentType())) {
                    Map<String, Object> playerPrice = new HashMap<>();
                    playerPrice.put("amount", m.getChosenPlayerPrice());
                    playerPrice.put("currency", m.getChosenCurrency().getKey());

                    match.put("player_price", playerPrice);
                }

                // reliable_players_required is gated here by showGoalkeeperChoice for the chosen
                // sport, the same test used for goalkeeper_required below. validateMatch and edit
                // send it in every case.
                if (m.showGoalkeeperChoice(m.getChosenSport())) {
                    match.put("reliable_players_required", m.isReliablePlayersRequired()? 1: 0);
                }

                match.put("start_datetime", dates);
                match.put("structure", m.getChosenStructure().getId());
                match.put("sport", m.getChosenSport().getKey());
                match.put("team_players", m.getChosenSits().getKey());
                // Type 2 marks a private match and 1 a public one; makeMatchPublic sends 1 to
                // switch an existing match.
                match.put("type", m.isPrivate() ? 2 : 1);
                match.put("player_payment_type", m.getChosenPaymentType().getKey());
                match.put("notes", m.getNotes());
                // Missing optional choices are sent as an empty string rather than left out.
                match.put("imminent_interval", m.getChosenImminentInterval() != null ? m.getChosenImminentInterval().getKey() : "");
                match.put("ground", m.getChosenGround() != null ? m.getChosenGround().getKey() : "");
                match.put("indoor", m.isIndoor() ? 1 : 0);
                match.put("anonymous_voting", m.isAnonymousVotes() ? 1 : 0);

                if (m.showGoalkeeperChoice(m.getChosenSport())) {
                    match.put("goalkeeper_required", m.isGoalkeeperRequired() ? 1 : 0);
                }

                // With payment info, the body gets a charge confirmation built from the total's
                // amount and currency, plus the coupon code when one was applied. The payment
                // intent id is added as its own top-level field only when present.
                if (paymentInfo != null) {
                    UserChargeConfirmation c = new UserChargeConfirmation();
                    c.setAmount(paymentInfo.getTotal().getAmount());
                    c.setCurrency(paymentInfo.getTotal().getCurrency());
                    if (paymentInfo.getCoupon() != null) {
                        c.setCoupon(paymentInfo.getCoupon().getCouponCode());
                    }

                    if (paymentInfo.hasStripePaymentIntentId()) {
                        b.bodyParam("payment_intent_id", paymentInfo.getStripePaymentIntentId());
                    }

                    b.bodyParam("charge", c);
                }


                // role is placed at the top level of the body, next to match rather than inside
                // it, and is an empty string when no role was chosen.
                b.bodyParam("role", m.getChosenRole() != null ? m.getChosenRole().getKey() : "")
                        .bodyParam("match", match);

                Response response = executeRequest(b.build());
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 201)) {
                    // Only 400 and 403 bodies are parsed as ApiError. Codes outside the four cases
                    // below, and every other failing status, end in handleBadRequest.
                    if (sc == 400 || sc == 403) {
                        ApiError apiError = getGson().fromJson(response.getBytes(), ApiError.class);
                        int code = apiError.getCode();
                        switch (code) {
                            case ApiError.CODE_WEB_REQUIREMENT:
                                //go to web url
                                WebRequirementResponse successResponse = getGson().fromJson(response.getBytes(), WebRequirementResponse.class);
                                // The returned Action carries go-url and the URL from the web
                                // requirement payload.
                                return new Action("go-url", successResponse.getData().getUrl());
                            case ApiError.CODE_PAYMENT_REQUIRED:
                                // The whole body is parsed again as MatchPayment, so the caller
                                // receives the payment details instead of an error.
                                return getGson().fromJson(response.getBytes(), MatchPayment.class);
                            case ApiError.CODE_BAD_REQUEST:
                                //validation error
                                return new SimpleError(apiError.getMessage());
                            case ApiError.CODE_PAYMENT_REQUIRED_CLIENT_ACTION:
                                return getGson().fromJson(response.getBytes(), PaymentRequiredClientActionResponse.class);
                        }
                    }
                    return handleBadRequest(response);
                }
                EventManager eventManager = new EventManager();
                eventManager.logMatchCreation();

                // Success here is 200 or 201 only. The created match is the first item of the
                // parsed list.
                MatchItemsResult matchItemsResult = getGson().fromJson(response.getBytes(), MatchItemsResult.class);
                return matchItemsResult.getItems()[0];
            }
        });
    }



    /**
     * Builds a blank creation form. The choice lists come from the init data, a default date is
     * added, and the user's saved match defaults preselect sport, team size, payment type,
     * currency, price and imminent interval.
     */
    public Result getFormValues() {

        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                // InitApi.get runs directly inside this call, and its result is cast straight to
                // Init.
                InitApi api = new InitApi();

                Init initResult = (Init) api.get();

                // Sports and grounds become KeyValue pairs of the id as a string and the UI name.
                // The getKey comparisons below match against these id strings.
                KeyValue[] sports = new KeyValue[initResult.getSports().length];
                for (int i = 0; i < initResult.getSports().length; i++) {
                    sports[i] = new KeyValue(String.valueOf(initResult.getSports()[i].getId()), initResult.getSports()[i].uiName());
                }

                KeyValue[] grounds = new KeyValue[initResult.getGrounds().length];
                for (int i = 0; i < initResult.getGrounds().length; i++) {
                    grounds[i] = new KeyValue(String.valueOf(initResult.getGrounds()[i].getId()), initResult.getGrounds()[i].uiName());
                }


                // For the three map-based lists, the map value goes in the first KeyValue position
                // (the one getKey reads below) and the map key in the second. Array order follows
                // the map's keySet iteration order.
                KeyValue[] imminentIntervals= new KeyValue[initResult.getImminentIntervals().size()];
                int idx = 0;
                Set<String> keys = initResult.getImminentIntervals().keySet();
                for (String key: keys) {
                    imminentIntervals[idx] = new KeyValue(initResult.getImminentIntervals().get(key), key);
                    idx++;
                }

                KeyValue[] currencies = new KeyValue[initResult.getCurrencies().size()];
                idx = 0;
                keys  = initResult.getCurrencies().keySet();
                for (String key: keys) {
                    currencies[idx] = new KeyValue(initResult.getCurrencies().get(key), key);
                    idx++;
                }

                KeyValue[] paymentTypes = new KeyValue[initResult.getPaymentTypes().size()];
                idx = 0;
                keys  = initResult.getPaymentTypes().keySet();
                for (String key: keys) {
                    paymentTypes[idx] = new KeyValue(initResult.getPaymentTypes().get(key), key);
                    idx++;
                }


                // Besides the lists, the form receives the logged-in user's permission to post
                // recurring matches and the raw sports array from init.
                MatchFormValues matchFormValues = new MatchFormValues(
                        sports,
                        grounds,
                        imminentIntervals,
                        currencies,
                        paymentTypes, initResult.getLoggedUserData().getPermissions().canPostRecurringMatches(),
                        initResult.getSports());


                //default date = almeno il giorno dopo
                Calendar c = GregorianCalendar.getInstance();
                // Only the day, hour and minute change, so seconds and milliseconds keep the
                // current time's values. At 10:15:42 today the default becomes tomorrow at
                // 19:00:42 local time.
                c.add(Calendar.DATE, 1);
                c.set(Calendar.HOUR_OF_DAY, 19);
                c.set(Calendar.MINUTE, 0);
                matchFormValues.addDate((GregorianCalendar) c);

                //prezzo dell'utente
                matchFormValues.setFeePerPlayer(initResult.getPlayerFee());

                //prefill with user defaults
                MatchDefaults matchDefaults = initResult.getDefaults().getMatch();

                //sport
                KeyValue[] sportsChoisebles = matchFormValues.getSports();
                // Each prefill loop walks the whole list without breaking, so the last matching
                // key wins. If nothing matches, the form keeps whatever choice it had before.
                for (KeyValue k: sportsChoisebles) {
                    if (k.getKey().equals(String.valueOf(matchDefaults.getSport()))) {
                        matchFormValues.setChosenSport(k);
                    }
                }

                // Team sizes depend on the chosen sport, so the sport must be set before this
                // loop. If no sport matched, getSits receives the form's previous choice.
                KeyValue[] sits = matchFormValues.getSits(matchFormValues.getChosenSport());
                for (KeyValue s: sits) {
                    if (s.getKey().equals(String.valueOf(matchDefaults.getTeamPlayers()))) {
                        matchFormValues.setChosenSits(s);
                    }
                }

                //payment type
                KeyValue[] paymentChoiseables = matchFormValues.getPaymentTypes();
                for (KeyValue k: paymentChoiseables){
                    if (k.getKey().equals(String.valueOf(matchDefaults.getPlayerPaymentType()))) {
                        matchFormValues.setChosenPaymentType(k);
                    }
                }

                //player currency
                KeyValue[] currenciesChoisebles = matchFormValues.getCurrencies();
                for (KeyValue k: currenciesChoisebles){
                    // Defaults are compared with equals, so a saved value must match a key
                    // exactly, case included; the edit and recent-match paths use
                    // equalsIgnoreCase.
                    if (k.getKey().equals(String.valueOf(matchDefaults.getPlayerPrice().getCurrency()))) {
                        matchFormValues.setChosenCurrency(k);
                    }
                }

                //player amount
                matchFormValues.setChosenPlayerPrice(matchDefaults.getPlayerPrice().getAmount());

                //imminent interval
                KeyValue[] imminents = matchFormValues.getImminentIntervals();
                for (KeyValue k: imminents){
                    // Unlike the other defaults, the imminent interval is compared as returned,
                    // without String.valueOf.
                    if (k.getKey().equals(matchDefaults.getImminentInterval())) {
                        matchFormValues.setChosenImminentInterval(k);
                    }
                }

                return matchFormValues;
            }
        });
    }




    /**
     * Builds a form prefilled from an existing match. A PATCH with no body is sent to the match
     * URL, and the returned MatchEditResponse provides the current values and the fields the
     * server won't let change. Those fields are marked disabled, or their canEdit flag is cleared,
     * on the form.
     */
    public Result getFormValuesForEdit(final Match match) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder b = buildSecuredApi()
                        .url(MATCHES_DETAIL.replace("{id}", String.valueOf(match.getId())))
                        .patch();

                Response response = executeRequest(b.build());

                // Only 200 counts as success here; a 204 goes to handleBadRequest like any error.
                if (response.getStatusCode() != 200) {
                    return handleBadRequest(response);
                }

                MatchEditResponse editResponse = getGson().fromJson(response.getBytes(), MatchEditResponse.class);

                // The creation form from getFormValues is reused for its choice lists and
                // defaults. Its dates are cleared so that only the match's own start date, added
                // below, remains.
                MatchFormValues matchFormValues = (MatchFormValues) getFormValues();
                matchFormValues.getDates().clear();

                // With the match id set, validateMatch returns without a dry run and edit targets
                // this match's URL.
                matchFormValues.setMatchId(editResponse.getMatch().getId());
                matchFormValues.setChosenStructure(editResponse.getMatch().getStructure());
                matchFormValues.setChosenPlayerPrice(editResponse.getMatch().getPlayerPrice().getAmount());
                // hasDisabledField takes the server field name, such as player_price, and each
                // canEdit flag is its negation.
                matchFormValues.setCanEditPlayerPrice(!editResponse.hasDisabledField("player_price"));

                KeyValue[] currencies = matchFormValues.getCurrencies();
                for (KeyValue k: currencies){
                    if (k.getKey().equalsIgnoreCase(String.valueOf(editResponse.getMatch().getPlayerPrice().getCurrency()))) {
                        matchFormValues.setChosenCurrency(k);
                    }
                }

                //se non ha gia' un campo associato lo lascio vuoto perche' magari ne vuole uno quindi non disabilito
                if (editResponse.getMatch().getGround() != null) {
                    // The disabled state for ground, sport, payment type, team size and imminent
                    // interval is set on the chosen KeyValue itself. edit reads isDisabled on the
                    // sport and team size entries to decide whether to send them.
                    KeyValue[] grounds = matchFormValues.getGrounds();
                    for (KeyValue k: grounds){
                        if (k.getKey().equalsIgnoreCase(String.valueOf(editResponse.getMatch().getGround().getId()))) {
                            matchFormValues.setChosenGround(k);
                        }
                    }

                    matchFormValues.getChosenGround().setDisabled(editResponse.hasDisabledField("ground"));
                }

                KeyValue[] sports = matchFormValues.getSports();
                for (KeyValue k: sports){
                    if (k.getKey().equalsIgnoreCase(String.valueOf(editResponse.getMatch().getSport().getId()))) {
                        matchFormValues.setChosenSport(k);
                    }
                }

                matchFormValues.getChosenSport().setDisabled(editResponse.hasDisabledField("sport"));

                KeyValue[] paymentTypes = matchFormValues.getPaymentTypes();
                for (KeyValue k: paymentTypes){
                    if (k.getKey().equalsIgnoreCase(String.valueOf(editResponse.getMatch().getPlayerPaymentType().getValue()))) {
                        matchFormValues.setChosenPaymentType(k);
                    }
                }
                matchFormValues.getChosenPaymentType().setDisabled(editResponse.hasDisabledField("player_payment_type"));

                // The match's start Date becomes a GregorianCalendar in the default time zone and
                // is the only date in the form. edit later sends just this first date.
                GregorianCalendar g = (GregorianCalendar)GregorianCalendar.getInstance();
                g.setTime(editResponse.getMatch().getStartDatetime());
                matchFormValues.addDate(g);
                //data
                matchFormValues.setCanEditStartDate(!editResponse.hasDisabledField("start_datetime"));

                //scelte legate allo sport
                KeyValue[] sits = matchFormValues.getSits(matchFormValues.getChosenSport());
                // Team size is resolved after the sport, so getSits returns the sizes for the
                // match's own sport.
                for (KeyValue s: sits) {
                    if (s.getKey().equalsIgnoreCase(String.valueOf(editResponse.getMatch().getTeamPlayers()))) {
                        matchFormValues.setChosenSits(s);
                    }
                }
                matchFormValues.getChosenSits().setDisabled(editResponse.hasDisabledField("team_players"));

                // Boolean options are copied directly; of them, only reliable_players_required
                // gets an editability flag.
                matchFormValues.setIndoor(editResponse.getMatch().isIndoor());
                matchFormValues.setGoalkeeperRequired(editResponse.getMatch().isGoalkeeperRequired());
                matchFormValues.setAnonymousVotes(editResponse.getMatch().isAnonymousVoting());
                matchFormValues.setReliablePlayersRequired(editResponse.getMatch().isReliablePlayersRequired());
                matchFormValues.setCanEditReliablePlayersRequired(!editResponse.hasDisabledField("reliable_players_required"));

                KeyValue[] imminents = matchFormValues.getImminentIntervals();
                for (KeyValue k: imminents){
                    if (k.getKey().equalsIgnoreCase(String.valueOf(editResponse.getMatch().getImminentInterval()))) {
                        matchFormValues.setChosenImminentInterval(k);
                    }
                }
                matchFormValues.getChosenImminentInterval().setDisabled(editResponse.hasDisabledField("imminent_interval"));

                matchFormValues.setNotes(editResponse.getMatch().getNotes());


                return matchFormValues;
            }
        });
    }


    /**
     * Builds a creation form from an earlier match so it can be set up again. No request is made
     * and no field is disabled, and unlike the edit path no match id is set.
     */
    public Result getFormValuesForRecentMatch(final Match match) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                MatchFormValues matchFormValues = (MatchFormValues) getFormValues();
                matchFormValues.getDates().clear();


                matchFormValues.setChosenStructure(match.getStructure());

                // Price and currency are copied only when the earlier match had a player price;
                // otherwise the user's defaults stay.
                MoneyAmount playerPrice = match.getPlayerPrice();
                if (playerPrice != null) {
                    matchFormValues.setChosenPlayerPrice(playerPrice.getAmount());
                    KeyValue[] currencies = matchFormValues.getCurrencies();
                    for (KeyValue k: currencies){
                        if (k.getKey().equalsIgnoreCase(String.valueOf(playerPrice.getCurrency()))) {
                            matchFormValues.setChosenCurrency(k);
                        }
                    }
                }

                GregorianCalendar g = (GregorianCalendar)GregorianCalendar.getInstance();
                // The date is taken from getRevengeStartDatetime, not from the match's own start
                // date.
                g.setTime(match.getRevengeStartDatetime());
                matchFormValues.addDate(g);

                Ground ground = match.getGround();
                if (ground != null) {
                    KeyValue[] grounds = matchFormValues.getGrounds();
                    for (KeyValue k: grounds){
                        if (k.getKey().equalsIgnoreCase(String.valueOf(ground.getId()))) {
                            matchFormValues.setChosenGround(k);
                        }
                    }
                }

                KeyValue[] sports = matchFormValues.getSports();
                for (KeyValue k: sports){
                    // Every choice is matched case-insensitively against the string form of the
                    // earlier match's values; an unmatched value leaves the default from
                    // getFormValues.
                    if (k.getKey().equalsIgnoreCase(String.valueOf(match.getSport().getId()))) {
                        matchFormValues.setChosenSport(k);
                    }
                }

                KeyValue[] paymentTypes = matchFormValues.getPaymentTypes();
                for (KeyValue k: paymentTypes){
                    if (k.getKey().equalsIgnoreCase(String.valueOf(match.getPlayerPaymentType().getValue()))) {
                        matchFormValues.setChosenPaymentType(k);
                    }
                }

                //scelte legate allo sport
                KeyValue[] sits = matchFormValues.getSits(matchFormValues.getChosenSport());
                for (KeyValue s: sits) {
                    if (s.getKey().equalsIgnoreCase(String.valueOf(match.getTeamPlayers()))) {
                        matchFormValues.setChosenSits(s);
                    }
                }

                matchFormValues.setIndoor(match.isIndoor());
                matchFormValues.setGoalkeeperRequired(match.isGoalkeeperRequired());
                matchFormValues.setAnonymousVotes(match.isAnonymousVoting());
                matchFormValues.setReliablePlayersRequired(match.isReliablePlayersRequired());

                KeyValue[] imminents = matchFormValues.getImminentIntervals();
                for (KeyValue k: imminents){
                    if (k.getKey().equalsIgnoreCase(String.valueOf(match.getImminentInterval()))) {
                        matchFormValues.setChosenImminentInterval(k);
                    }
                }

                matchFormValues.setNotes(match.getNotes());


                return matchFormValues;
            }
        });
    }



    /**
     * Sends the edited form with a PATCH. Fields that the form marks disabled or not editable are
     * left out of the body. A 400 becomes a MatchFormError with messages on the matching fields.
     */
    public Result edit(final MatchFormValues m) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest.Builder b = buildSecuredApi()
                        .url(MATCHES_DETAIL.replace("{id}", String.valueOf(m.getMatchId())))
                        .patch();

                Map<String, Object> match = new HashMap<>();


                if (!m.getChosenSport().isDisabled()) {
                    match.put("sport", m.getChosenSport().getKey());
                }

                // Only the first date of the form is sent, as a single string rather than the list
                // that create sends.
                if (m.canEditStartDate()) {
                    DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = f.format(m.getDates().get(0).getTime());
                    match.put("start_datetime", date);
                }

                if (m.canEditPlayerPrice()) {
                    if (m.showPriceForPerson(m.getChosenPaymentType())) {
                        Map<String, Object> playerPrice = new HashMap<>();
                        playerPrice.put("amount", m.getChosenPlayerPrice());
                        playerPrice.put("currency", m.getChosenCurrency().getKey());

                        match.put("player_price", playerPrice);
                    }
                }


                if (!m.getChosenSits().isDisabled()) {
                    match.put("team_players", m.getChosenSits().getKey());
                }

                // reliable_players_required, notes, imminent interval, indoor and anonymous voting
                // are sent on every edit, whatever the editability flags say.
                match.put("reliable_players_required", m.isReliablePlayersRequired()? 1: 0);

                match.put("notes", m.getNotes());
                match.put("imminent_interval", m.getChosenImminentInterval().getKey());
                if (m.getChosenGround() != null) {
                    match.put("ground", m.getChosenGround().getKey());
                }

                match.put("indoor", m.isIndoor()? 1: 0);
                match.put("anonymous_voting", m.isAnonymousVotes()? 1: 0);

                if (m.showGoalkeeperChoice(m.getChosenSport())) {
                    match.put("goalkeeper_required", m.isGoalkeeperRequired()?1:0);
                }

                b.bodyParam("match", match);
                Response response = executeRequest(b.build());
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 201 || sc == 204)) {
                    // Only 400 is read as a validation answer; other failing codes go to
                    // handleBadRequest.
                    if (sc == 400) {
                        //controllo campi

                        FlatErrorsFormError e = tryToParseFormErrors(response);

                        // An empty flat error map gives a plain SimpleError, as there is no field
                        // to attach a message to.
                        Map<String, String> fieldErrors = e.getData().getFlatErrors();
                        if (fieldErrors.size() == 0){
                            return new SimpleError("error");
                        }

                        //crea campi con errori
                        MatchFormError formErrors = new MatchFormError();
                        Set<String> keys = fieldErrors.keySet();
                        // Keys are server field paths prefixed with main_. The three price and
                        // payment keys share the payment type field, so when several arrive, the
                        // last in keySet order is the one kept. Keys not listed here are dropped.
                        for (String k: keys) {
                            switch (k) {
                                case "main_sport":
                                    formErrors.getSport().setError(fieldErrors.get(k));
                                    break;
                                case "main_start_datetime":
                                    formErrors.getDate().setError(fieldErrors.get(k));
                                    break;
                                case "main_player_price_currency":
                                case "main_player_price_amount":
                                case "main_player_payment_type":
                                    formErrors.getPaymentType().setError(fieldErrors.get(k));
                                    break;
                                case "main_team_players":
                                    formErrors.getTeamPlayers().setError(fieldErrors.get(k));
                                    break;
                                case "main_team_benches":
                                    formErrors.getBenchPlayers().setError(fieldErrors.get(k));
                                    break;
                                case "main_imminent_interval":
                                    formErrors.getImminentInterval().setError(fieldErrors.get(k));
                                    break;
                                case "main_reliable_players_required":

                                    formErrors.getUnreliable().setError(fieldErrors.get(k));

                                    break;
                            }
                        }
                        return formErrors;
                    } else {
                        return handleBadRequest(response);
                    }
                }


                return new BooleanValue(true);
            }
        });
    }



    /**
     * Retracts a match with a PATCH carrying retract_reason. A 400 maps main_retract_reason onto
     * the form's reason field, and an empty error map falls back to the server's message.
     */
    public Result retract(final String matchId, final String retractReason) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest.Builder b = buildSecuredApi()
                        .url(MATCH_RETRACT.replace("{id}", matchId))
                        .patch();

                b.bodyParam("retract_reason", retractReason);

                Response response = executeRequest(b.build());
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 204)) {
                    if (sc == 400) {
                        //controllo campi

                        FlatErrorsFormError e = tryToParseFormErrors(response);

                        Map<String, String> fieldErrors = e.getData().getFlatErrors();
                        if (fieldErrors.size() == 0){
                            return new SimpleError(e.getMessage());
                        }

                        //crea campi con errori
                        MatchRetractForm formErrors = new MatchRetractForm();
                        Set<String> keys = fieldErrors.keySet();
                        for (String k: keys) {
                            switch (k) {
                                case "main_retract_reason":
                                    formErrors.getReason().setError(fieldErrors.get(k));
                                    break;
                            }
                        }
                        return formErrors;
                    } else {
                        return handleBadRequest(response);
                    }
                }


                return new BooleanValue(true);
            }
        });
    }




    /**
     * Changes a player's role in a match. The match id and the player's user id fill the two URL
     * placeholders, and the new role key is the only body field.
     */
    public Result changeRole(final String matchId, final Player player, final KeyValue newRole) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest.Builder b = buildSecuredApi()
                        .url(MATCH_CHANGE_ROLE.replace("{id}", matchId).replace("{uid}", String.valueOf(player.getUser().getId())
                        ))
                        .patch();

                b.bodyParam("role", newRole.getKey());

                Response response = executeRequest(b.build());
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 204)) {
                    return handleBadRequest(response);
                }

                return new BooleanValue(true);
            }
        });
    }




    /**
     * Switches a match to public (type 1) and sets at the same time whether reliable players are
     * required.
     */
    public Result makeMatchPublic(final String matchId, final boolean reliablePlayersRequired) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                Map<String, Object> m = new HashMap<>();

                m.put("type", 1);
                m.put("reliable_players_required", reliablePlayersRequired? 1: 0);

                ApiRequest.Builder b = buildSecuredApi()
                        .url(MATCHES_DETAIL.replace("{id}", matchId))
                        .patch();

                b.bodyParam("match", m);

                Response response = executeRequest(b.build());
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 204)) {

                    if (sc == 403 || sc == 400) {

                        // On 400 or 403 the body is parsed twice: first as ApiError to read the
                        // code, then, for CODE_FORM_ERRORS, as a flat form error to read the
                        // fields. Any other code goes to handleBadRequest.
                        ApiError apiError = getGson().fromJson(response.getBytes(), ApiError.class);

                        if (apiError.getCode() == ApiError.CODE_FORM_ERRORS) {
                            //controllo campi

                            MakePublicFormError formErrors = new MakePublicFormError();

                            FlatErrorsFormError e = tryToParseFormErrors(response);

                            Map<String, String> fieldErrors = e.getData().getFlatErrors();
                            if (fieldErrors.size() == 0) {
                                return new SimpleError(e.getMessage());
                            }

                            //crea campi con errori
                            Set<String> keys = fieldErrors.keySet();
                            for (String k : keys) {
                                switch (k) {
                                    case "main_reliable_players_required":
                                        formErrors.getUnreliable().setError(fieldErrors.get(k));
                                        break;
                                    // Any key other than main_reliable_players_required becomes
                                    // the form's general error; with several such keys, the last
                                    // one iterated is kept.
                                    default:
                                        formErrors.setError(fieldErrors.get(k));
                                        break;
                                }
                            }
                            return formErrors;
                        }
                    }
                    return handleBadRequest(response);
                }

                return new BooleanValue(true);
            }
        });
    }


    /**
     * Loads the current roster and stores both sides on the Match passed in, which is also the
     * returned result, so the caller's object is changed.
     */
    public Result getRosters(final Match match) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest r = buildSecuredApi().url(MATCH_ROSTERS.replace("{id}", String.valueOf(match.getId()))).get().build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);


                SuggestedRosters suggestedRosters = getGson().fromJson(response.getBytes(), SuggestedRosters.class);


                //assign sequential internal ids across both sides
                int counter = 1;
                // Internal ids are numbered continuously across both sides, side 1 first: with 5
                // players then 4, side 1 gets 1 to 5 and side 2 gets 6 to 9. performSubstitution
                // relies on these ids to find the two players to swap.
                for (Player p: suggestedRosters.getSide1().getPlayers()) {
                    p.setInternalId(counter);
                    counter++;
                }
                for (Player p: suggestedRosters.getSide2().getPlayers()) {
                    p.setInternalId(counter);
                    counter++;
                }

                match.setSide1(suggestedRosters.getSide1());
                match.setSide2(suggestedRosters.getSide2());

                return match;
            }
        });
    }


    /**
     * Works like getRosters but reads the suggested roster endpoint; the suggested sides replace
     * those on the match.
     */
    public Result getBalancedRosters(final Match match) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest r = buildSecuredApi().url(MATCH_SUGGESTED_ROSTERS.replace("{id}", String.valueOf(match.getId()))).get().build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);


                SuggestedRosters suggestedRosters = getGson().fromJson(response.getBytes(), SuggestedRosters.class);


                //assign sequential internal ids across both sides
                int counter = 1;
                // Numbered as in getRosters, so internal ids stay unique across both suggested
                // sides.
                for (Player p: suggestedRosters.getSide1().getPlayers()) {
                    p.setInternalId(counter);
                    counter++;
                }
                for (Player p: suggestedRosters.getSide2().getPlayers()) {
                    p.setInternalId(counter);
                    counter++;
                }

                match.setSide1(suggestedRosters.getSide1());
                match.setSide2(suggestedRosters.getSide2());

                return match;
            }
        });


    }




    /**
     * Saves the roster with a PUT carrying the user ids of each side.
     */
    public Result saveRosters(final Match match) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                Player[] playersSide1 = match.getSide1().getPlayers();
                // The id arrays have one slot per player. Slots of players that are neither full
                // nor replace stay null, so positions line up with the player arrays: players
                // [full, neither, replace] give [id1, null, id3].
                Integer[] side1Ids = new Integer[playersSide1.length];
                for (int i = 0; i < playersSide1.length; i++) {
                    if (playersSide1[i].isFull() || playersSide1[i].isReplace()) {
                        side1Ids[i] = playersSide1[i].getUser().getId();
                    }
                }

                Player[] playersSide2 = match.getSide2().getPlayers();
                Integer[] side2Ids = new Integer[playersSide2.length];
                for (int i = 0; i < playersSide2.length; i++) {
                    if (playersSide2[i].isFull() || playersSide2[i].isReplace()) {
                        side2Ids[i] = playersSide2[i].getUser().getId();
                    }
                }


                ApiRequest r = buildSecuredApi()
                        .url(MATCH_ROSTERS.replace("{id}", String.valueOf(match.getId())))
                        .put()
                        .bodyParam("side_1_players", side1Ids)
                        .bodyParam("side_2_players", side2Ids)
                        .build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 204)) {
                    return handleBadRequest(response);
                }

                return new BooleanValue(true);
            }
        });
    }




    /**
     * Removes a user from a match. force is sent explicitly in both cases, as force=1 or force=0.
     */
    public Result unsubscribe(final int matchId, final int userId, final boolean force) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                String url = MatchesApi.MATCH_PLAYERS.replace("{id}", String.valueOf(matchId)).concat("/").concat(String.valueOf(userId));

                if (force) {
                    url = url.concat("?force=1");
                } else {
                    url = url.concat("?force=0");
                }

                ApiRequest r = buildSecuredApi().url(url).delete().build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204) {

                    // A 403 carries an ApiError whose code picks the result.
                    // CODE_UNSUBSCRIBE_PLAYER yields BooleanStringValue(true, message) and
                    // CODE_CONFIRM_ACTION yields ConfirmActionError with the server's message.
                    if (sc == 403) {
                        ApiError apiError = getGson().fromJson(response.getBytes(), ApiError.class);
                        int code = apiError.getCode();
                        if (code == ApiError.CODE_UNSUBSCRIBE_PLAYER) {
                            return new BooleanStringValue(true, apiError.getMessage());
                        }

                        if (code == ApiError.CODE_CONFIRM_ACTION) {
                            return new ConfirmActionError(apiError.getMessage());
                        }

                        // Any other 403 code is reported as a ServerError with the server's
                        // message; non-403 failures go through handleBadRequest.
                        return new ServerError(apiError.getMessage());
                    }
                    return handleBadRequest(response);
                }
                return new BooleanValue(true);
            }
        });
    }

    /**
     * Posts with no body to the match's players URL. A 403 is reported as a ServerError with the
     * server's message.
     */
    public Result cancelUnsubscribe(final int matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                String url = MatchesApi.MATCH_PLAYERS.replace("{id}", String.valueOf(matchId));


                ApiRequest r = buildSecuredApi().url(url).post().build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204) {


                    if (sc == 403) {
                        ApiError apiError = getGson().fromJson(response.getBytes(), ApiError.class);
                        return new ServerError(apiError.getMessage());
                    }

                    return handleBadRequest(response);
                }
                return new BooleanValue(true);
            }
        });
    }



    /**
     * Package-private. Subscribes a user to a side of a match, optionally with a payment
     * confirmation, and logs analytics events after success.
     */
    Result subscribe(final MatchSubscription matchSubscription, final PaymentInfo paymentInfo) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                String matchId = String.valueOf(matchSubscription.getMatch().getId());
                String url = MatchesApi.MATCH_PLAYERS.replace("{id}", matchId);



                ApiRequest.Builder b = buildSecuredApi().url(url).post();

                // The subscribed user may be someone other than the logged-in one, as the isMyself
                // check after success shows.
                b.bodyParam("side_key", matchSubscription.getPlayer().getSideKey())
                        .bodyParam("user", matchSubscription.getUser().getId())
                        .bodyParam("role", matchSubscription.getRole().getKey());

                // user_to_replace is sent only when a replacement exists and its id is positive.
                if (matchSubscription.getPlayer().getUserToReplace() != null && matchSubscription.getPlayer().getUserToReplace().getId() > 0) {
                    b.bodyParam("user_to_replace", matchSubscription.getPlayer().getUserToReplace().getId());
                }

                // Uses the same charge confirmation shape as create.
                if (paymentInfo != null) {
                    UserChargeConfirmation c = new UserChargeConfirmation();
                    c.setAmount(paymentInfo.getTotal().getAmount());
                    c.setCurrency(paymentInfo.getTotal().getCurrency());
                    if (paymentInfo.getCoupon() != null) {
                        c.setCoupon(paymentInfo.getCoupon().getCouponCode());
                    }

                    if (paymentInfo.hasStripePaymentIntentId()) {
                        b.bodyParam("payment_intent_id", paymentInfo.getStripePaymentIntentId());
                    }

                    b.bodyParam("charge", c);
                }

                Response response = executeRequest(b.build());

                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 201 || sc == 204)) {


                    if (sc == 403 || sc == 400) {
                        ApiError apiError = getGson().fromJson(response.getBytes(), ApiError.class);
                        int code = apiError.getCode();


                        switch (code) {
                            case ApiError.CODE_WEB_REQUIREMENT:
                                //go to web url
                                WebRequirementResponse successResponse = getGson().fromJson(response.getBytes(), WebRequirementResponse.class);
                                return new Action("go-url", successResponse.getData().getUrl());
                            case ApiError.CODE_PAYMENT_REQUIRED:
                                // For a required payment, the parsed MatchPayment is attached to
                                // the subscription passed in. That same object is returned, so the
                                // caller gets the subscription back with its payment details.
                                MatchPayment matchPayment = getGson().fromJson(response.getBytes(), MatchPayment.class);
                                matchSubscription.setMatchPayment(matchPayment);
                                return matchSubscription;
                            case ApiError.CODE_FORM_ERRORS:
                                //validation error

                                SubscriptionFormError formErrors = new SubscriptionFormError();

                                FlatErrorsFormError e = tryToParseFormErrors(response);

                                Map<String, String> fieldErrors = e.getData().getFlatErrors();
                                if (fieldErrors.size() == 0) {
                                    return new SimpleError(e.getMessage());
                                }

                                //crea campi con errori
                                Set<String> keys = fieldErrors.keySet();
                                // main_role goes to the role field; any other key becomes the
                                // general error, with the last one kept.
                                for (String k : keys) {
                                    switch (k) {
                                        case "main_role":
                                            formErrors.getRole().setError(fieldErrors.get(k));
                                            break;
                                        default:
                                            formErrors.setError(fieldErrors.get(k));
                                            break;
                                    }
                                }
                                return formErrors;
                            case ApiError.CODE_PAYMENT_REQUIRED_CLIENT_ACTION:
                                //need client action
                                return getGson().fromJson(response.getBytes(), PaymentRequiredClientActionResponse.class);
                        }

                        // A 400 or 403 with an unhandled code goes to handleBadRequest. Any other
                        // failing status returns a fixed ServerError without reading the body.
                        return handleBadRequest(response);
                    }

                    return new ServerError("subscription error");

                }


                // The subscription event is logged as the user's own or as a friend's, depending
                // on whether the subscribed user is the current one.
                EventManager eventManager = new EventManager();
                boolean isMyself = matchSubscription.getUser().isMyself();
                if (isMyself) {
                    eventManager.logMatchSubscriptionMyself(matchId);
                } else {
                    eventManager.logMatchSubscriptionFriend(matchId);
                }
                //log first match signup
                Analytics analytics = new Analytics();
                // The flag is set before the events are logged, so the first-signup events fire
                // only while the stored flag is unset. mustGetUser supplies the id sent with
                // first_join_group.
                if (!analytics.hasAlreadySignedUpForMatches()) {
                    analytics.setHasSignedUpForMatches();
                    eventManager.logFirstMatchSignUp(matchId);


                    //log first join to facebook analytics
                    User user = mustGetUser();
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", String.valueOf(user.getId()));
                    LorlavoSDK.getFacebookAnalyticsManager().logEvent("first_join_group", params);
                }


                // Schedule is logged on every successful subscription, with no parameters.
                LorlavoSDK.getFacebookAnalyticsManager().logEvent("Schedule", null);

                return new BooleanValue(true);
            }
        });

    }



    /**
     * Scheduled matches at a structure, one page at a time.
     */
    public Result getMatchesByStructure(final String id, final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest r = buildSecuredApi()
                        .url(paginateUrl(MATCHES_SCHEDULED_STRUCTURE.replace("{id}", id), page))
                        .get()
                        .build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);


                return getGson().fromJson(response.getBytes(), MatchItemsResult.class);
            }
        });
    }

    /**
     * Played matches at a structure; same handling as the scheduled list.
     */
    public Result getPlayedMatchesByStructure(final String id, final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest r = buildSecuredApi()
                        .url(paginateUrl(MATCHES_PLAYED_STRUCTURE.replace("{id}", id), page))
                        .get()
                        .build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);


                return getGson().fromJson(response.getBytes(), MatchItemsResult.class);
            }
        });
    }



    /**
     * Matches for a structure's map marker. filtered=1 takes the place of pagination, and the
     * optional day uses the same unpadded year-month-day format as getByLocation.
     */
    public Result getMatchesByStructureForMarker(final String id, final GregorianCalendar date) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                String url = MATCHES_SCHEDULED_STRUCTURE.replace("{id}", id).concat("?filtered=1");
                if (date != null) {
                    String d = String.format("%d-%d-%d", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
                    url = url.concat("&date=" + d);
                }
                ApiRequest r = buildSecuredApi().url(url).get().build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204) {
                    return handleBadRequest(response);
                }

                return getGson().fromJson(response.getBytes(), MatchItemsResult.class);
            }
        });
    }


    /**
     * Scheduled matches for a user. A sportId of 0 or less adds no sport filter.
     */
    public Result getScheduledMatchesForUser(final int page, final String userId, final int sportId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                String url = paginateUrl(MATCHES_SCHEDULED_USER.replace("{id}", userId), page);
                //sport
                if (sportId > 0) {
                    url = url.concat("&sport=" + String.valueOf(sportId));
                }

                ApiRequest r = buildSecuredApi()
                        .url(url)
                        .get()
                        .build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);


                return getGson().fromJson(response.getBytes(), MatchItemsResult.class);
            }
        });
    }




    /**
     * Matches owned by a user, with the season fixed to scheduled.
     */
    public Result getOwnedMatchesForUser(final int page, final String userId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                String url = paginateUrl(MATCHES_OWNED_USER_NO_SEASON.replace("{id}", userId), page);
                url = url.concat("&season=scheduled");

                ApiRequest r = buildSecuredApi()
                        .url(url)
                        .get()
                        .build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);


                return getGson().fromJson(response.getBytes(), MatchItemsResult.class);
            }
        });
    }




    /**
     * The three seasons wrappers differ only in the URL template passed to getSeasons.
     */
    public Result getUserOwnedMatchSeasons(int userId, int sportId) {
        return getSeasons(MATCHES_SCHEDULED_OWNED_USER_SEASONS, userId, sportId);
    }


    public Result getUserPlayedMatchSeasons(int userId, int sportId) {
        return getSeasons(MATCHES_PLAYED_USER_SEASONS, userId, sportId);
    }


    public Result getUserPlayedMeMatchSeasons(int userId, int sportId) {
        return getSeasons(MATCHES_PLAYED_USER_ME_SEASONS, userId, sportId);
    }

    /**
     * The sport parameter is appended even when it is 0 or negative, unlike in
     * getScheduledMatchesForUser.
     */
    public Result getSeasons(final String url, final int userId, final int sportId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest r = buildSecuredApi()
                        .url(url.replace("{id}", String.valueOf(userId)).concat("?sport=").concat(String.valueOf(sportId)))
                        .get()
                        .build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);


                return getGson().fromJson(response.getBytes(), AvailablesSeasons.class);
            }
        });
    }


    /**
     * Played matches for a user, filtered by season and sport strings passed through unchanged.
     */
    public Result getUserPlayedMatches(final int page, final String userId, final String sportId, final String season) {
        return getMatchesForStats(MATCHES_PLAYED_USER, page, userId, sportId, season);
    }


    /**
     * Shared by the played and played-with-me lists. Season and sport are appended after the page
     * parameters.
     */
    private Result getMatchesForStats(final String url, final int page, final String userId, final String sportId, final String season) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest r = buildSecuredApi()
                        .url(paginateUrl(url.replace("{id}", userId), page).concat("&season=" + season).concat("&sport=" + sportId))
                        .get()
                        .build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);


                return getGson().fromJson(response.getBytes(), MatchItemsResult.class);
            }
        });
    }

    public Result getUserAndMePlayedMatches(final int page, final String userId, final String sportId, final String season) {
        return getMatchesForStats(MATCHES_PLAYED_USER_AND_ME, page, userId, sportId, season);
    }



    /**
     * Owned matches filtered by a season and sport chosen by the caller; the fixed scheduled
     * variant is getOwnedMatchesForUser.
     */
    public Result getUserOwnedMatches(final int page, final String userId, final String sportId, final String season) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest r = buildSecuredApi()
                        .url(paginateUrl(MATCHES_OWNED_USER.replace("{id}", String.valueOf(userId)), page).concat("&season=" + season).concat("&sport=" + sportId))
                        .get()
                        .build();

                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (sc != 200 && sc != 204)
                    return handleBadRequest(response);


                return getGson().fromJson(response.getBytes(), MatchItemsResult.class);
            }
        });
    }


    /**
     * Checks a new match against the server with a dry-run POST to the creation endpoint. A 400
     * becomes a MatchFormError mapped from the same keys as edit.
     */
    public Result validateMatch(final MatchFormValues m) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                // A positive match id marks an edit, which returns true without a request.
                if (m.getMatchId() > 0) {
                    //editing match, no need to validate
                    return new BooleanValue(true);
                }



                ApiRequest.Builder b = buildSecuredApi()
                        .url(MATCHES.concat("?dry-run=1"))
                        .post();

                // Only getDates is used here, whereas create sends getAllDates.
                List<String> dates = new ArrayList<>();
                DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (GregorianCalendar g : m.getDates()) {
                    dates.add(f.format(g.getTime()));
                }

                Map<String, Object> match = new HashMap<>();

                // Unlike in create, the optional choices are null-checked, so a partly filled form
                // can be validated.
                if (m.getChosenPaymentType() != null && m.showPriceForPerson(m.getChosenPaymentType())) {
                    Map<String, Object> playerPrice = new HashMap<>();
                    playerPrice.put("amount", m.getChosenPlayerPrice());
                    playerPrice.put("currency", m.getChosenCurrency().getKey());

                    match.put("player_price", playerPrice);
                }

                match.put("reliable_players_required", m.isReliablePlayersRequired()? 1: 0);

                // role is nested inside match here, while create sends it at the top level of the
                // body.
                match.put("role", m.getChosenRole() != null ? m.getChosenRole().getKey() : "");
                match.put("start_datetime", dates);
                match.put("structure", m.getChosenStructure().getId());
                if (m.getChosenSport() != null) {
                    match.put("sport", m.getChosenSport().getKey());
                }
                if (m.getChosenSits() != null) {
                    match.put("team_players", m.getChosenSits().getKey());
                }
                match.put("type", m.isPrivate() ? 2 : 1);
                if (m.getChosenPaymentType() != null) {
                    match.put("player_payment_type", m.getChosenPaymentType().getKey());
                }
                match.put("notes", m.getNotes());
                match.put("imminent_interval", m.getChosenImminentInterval() != null ? m.getChosenImminentInterval().getKey() : "");
                match.put("ground", m.getChosenGround() != null ? m.getChosenGround().getKey() : "");

                match.put("indoor", m.isIndoor() ? 1 : 0);
                match.put("anonymous_voting", m.isAnonymousVotes() ? 1 : 0);

                if (m.showGoalkeeperChoice(m.getChosenSport())) {
                    match.put("goalkeeper_required", m.isGoalkeeperRequired() ? 1 : 0);
                }

                b.bodyParam("match", match);

                Response response = executeRequest(b.build());
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 201 || sc == 204)) {
                    if (sc == 400) {
                        //controllo campi

                        FlatErrorsFormError e = tryToParseFormErrors(response);

                        Map<String, String> fieldErrors = e.getData().getFlatErrors();
                        if (fieldErrors.size() == 0){
                            return new SimpleError("error");
                        }

                        //crea campi con errori
                        MatchFormError formErrors = new MatchFormError();
                        Set<String> keys = fieldErrors.keySet();
                        for (String k: keys) {
                            switch (k) {
                                case "main_sport":
                                    formErrors.getSport().setError(fieldErrors.get(k));
                                    break;
                                case "main_start_datetime":
                                    formErrors.getDate().setError(fieldErrors.get(k));
                                    break;
                                case "main_player_price_currency":
                                case "main_player_price_amount":
                                case "main_player_payment_type":
                                    formErrors.getPaymentType().setError(fieldErrors.get(k));
                                    break;
                                case "main_team_players":
                                    formErrors.getTeamPlayers().setError(fieldErrors.get(k));
                                    break;
                                case "main_team_benches":
                                    formErrors.getBenchPlayers().setError(fieldErrors.get(k));
                                    break;
                                case "main_imminent_interval":
                                    formErrors.getImminentInterval().setError(fieldErrors.get(k));
                                    break;
                                case "main_reliable_players_required":

                                    formErrors.getUnreliable().setError(fieldErrors.get(k));

                                    break;
                            }
                        }
                        return formErrors;
                    } else {
                        return handleBadRequest(response);
                    }
                }


                return new BooleanValue(true);
            }
        });
    }


    /**
     * If the stored flag reads false, it is set to true and true is returned; from then on the
     * method returns false.
     */
    public boolean shouldShowFollowConfirmationDialog() {
        boolean has = getPropertiesManager().getBoolean("HAS_SHOWN_FOLLOW_CONFIRMATION_DIALOG");
        if (!has) {
            getPropertiesManager().putBoolean("HAS_SHOWN_FOLLOW_CONFIRMATION_DIALOG", true);
        }
        return !has;
    }


    /**
     * Reads the connect data for payments. Any status other than 200 returns an ErrorResult with a
     * fixed message instead of going through handleBadRequest.
     */
    public Result getStripeConnectData() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest r = buildSecuredApi()
                        .url(MATCH_STRIPE_CONNECT)
                        .get()
                        .build();
                Response response = executeRequest(r);

                if (response.getStatusCode() != 200) {
                    return new ErrorResult("Can't get stripe token url");
                }

                return getGson().fromJson(response.getBytes(), StripeConnect.class);
            }
        });
    }


    /**
     * Linear search by internal id, returning the first match or null.
     */
    private Player searchPlayerInSide(Side side, int internalId) {
        for (Player p: side.getPlayers()) {
            if (p.getInternalId() == internalId) {
                return p;
            }
        }
        return null;
    }




    /**
     * Swaps the player with player1InternalId on side 1 and the player with player2InternalId on
     * side 2, sets each moved player's side key, and recomputes both sides' average level. Both
     * players are looked up before anything changes, so an unknown id leaves both sides untouched.
     */
    public void performSubstitution(Side side1, Side side2, int player1InternalId, int player2InternalId) {
        Player p1 = searchPlayerInSide(side1, player1InternalId);
        if (p1 == null) {
            return;
        }

        Player p2 = searchPlayerInSide(side2, player2InternalId);
        if (p2 == null) {
            return;
        }

        for (int i = 0; i < side1.getPlayers().length; i++) {
            if (side1.getPlayers()[i].getInternalId() == player1InternalId) {
                // Each moved Player is assigned into the other side's array at the index of the
                // one it replaces. Swapping internal ids 2 and 7 puts player 7 at player 2's index
                // with side key 1, and player 2 at player 7's index with side key 2.
                side1.getPlayers()[i] = p2;
                side1.getPlayers()[i].setSideKey(1);
                break;
            }
        }

        for (int i = 0; i < side2.getPlayers().length; i++) {
            if (side2.getPlayers()[i].getInternalId() == player2InternalId) {
                side2.getPlayers()[i] = p1;
                side2.getPlayers()[i].setSideKey(2);
                break;
            }
        }

        // The averages are recomputed only after both assignments, so each side counts its new
        // member.
        calculateNewAvgLevel(side1);
        calculateNewAvgLevel(side2);
    }

    /**
     * Averages the actual levels of full players only and stores the value rounded to the nearest
     * whole number: levels 3.0, 4.0 and 4.5 average 3.83 and store 4. With no full player the
     * division is 0.0/0, which is NaN, and Math.round(NaN) gives 0.
     */
    private void calculateNewAvgLevel(Side side) {
        Player[] players = side.getPlayers();

        double sum = 0;
        int count = 0;
        for (Player p: players) {
            if (p.isFull()) {
                count++;
                sum += p.getActualLevel();
            }
        }

        double newAvg = sum/count;
        side.getStats().setAvgLevel(Math.round(newAvg));
    }


    /**
     * Attaches a comment to a vote with a PATCH on the vote's own URL. Success accepts 200, 201 or
     * 204.
     */
    public Result commentVote(final Vote vote, final String comment) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                ApiRequest r = buildSecuredApi()
                        .url(MATCH_REPORT_VOTES_COMMENT.replace("{id}", String.valueOf(vote.getId())))
                        .patch()
                        .bodyParam("comment", comment)
                        .build();
                Response response = executeRequest(r);
                int sc = response.getStatusCode();
                if (!(sc == 200 || sc == 201 || sc == 204)) {
                    return handleBadRequest(response);
                }

                return new BooleanValue(true);
            }
        });

    }
}

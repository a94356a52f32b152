/*
 * Prepares and changes a user's match subscriptions. subscribeMe and subscribeFriend only build a
 * MatchSubscription in memory inside apiCall, with no request of their own. subscribe hands a
 * built subscription and payment info to MatchesApi inside apiCall. The unsubscribe variants call
 * MatchesApi directly, choosing the current or a given user and the forced flag.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.MatchSubscription;
import com.lorlavo.sdk.models.PaymentInfo;
import com.lorlavo.sdk.models.Player;
import com.lorlavo.sdk.models.User;

public class SubscriptionsApi extends BaseApi {

    /**
     * A null player means pick one automatically: the first player on each side whose
     * getMe().getCanSubscribe() is true. Side 2 is scanned after side 1, so when both sides have
     * one, side 2's player replaces side 1's. If neither side has one, no player is set. The user
     * is always the result of mustGetUser.
     */
    public Result subscribeMe(final Match match, final Player player) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                MatchSubscription ms = new MatchSubscription();
                ms.setMatch(match);
                if (player == null) {
                    for (Player p : match.getSide1().getPlayers()) {
                        if (p.getMe().getCanSubscribe()) {
                            ms.setPlayer(p);
                            break;
                        }
                    }
                    for (Player p : match.getSide2().getPlayers()) {
                        if (p.getMe().getCanSubscribe()) {
                            ms.setPlayer(p);
                            break;
                        }
                    }
                } else {
                    ms.setPlayer(player);
                }
                ms.setUser(mustGetUser());
                return ms;
            }
        });
    }

    /**
     * The user and player are taken as given; a role is copied as a key-value pair only when
     * user.hasRole() is true.
     */
    public Result subscribeFriend(final Match match, final Player player, final User user) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                MatchSubscription ms = new MatchSubscription();
                ms.setMatch(match);
                ms.setUser(user);
                ms.setPlayer(player);
                if (user.hasRole()) {
                    ms.setRole(user.getRole().toKeyValue());
                }
                return ms;
            }
        });
    }

    /**
     * Not wrapped in apiCall here; MatchesApi's Result is returned directly, using the current
     * user's id with forced set to false.
     */
    public Result unsubscribe(final Match match) {
        MatchesApi matches = new MatchesApi();
        return matches.unsubscribe(match.getId(), mustGetUser().getId(), false);
    }

    public Result unsubscribeForced(final Match match) {
        MatchesApi matches = new MatchesApi();
        return matches.unsubscribe(match.getId(), mustGetUser().getId(), true);
    }

    /**
     * Acts on any user by id rather than the current user.
     */
    public Result unsubscribeUser(final int matchId, final int userId) {
        MatchesApi matches = new MatchesApi();
        return matches.unsubscribe(matchId, userId, false);
    }

    public Result unsubscribeUserForced(final int matchId, final int userId) {
        MatchesApi matches = new MatchesApi();
        return matches.unsubscribe(matchId, userId, true);
    }

    public Result cancelUnsubscribe(final Match match) {
        MatchesApi matches = new MatchesApi();
        return matches.cancelUnsubscribe(match.getId());
    }

    public Result subscribe(final MatchSubscription ms, final PaymentInfo paymentInfo) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                MatchesApi api = new MatchesApi();
                return api.subscribe(ms, paymentInfo);
            }
        });
    }

}

/*
 * A Result subtype bundling a player, user, match, payment and chosen role for one subscription,
 * with Gson round-tripping through toJson and fromJson. getRole falls back to the match's roles
 * when none has been chosen. The service getters read payment info through matchPayment, and
 * getServiceItems appends a coupon line when there is one. Methods that reach through match or
 * matchPayment need those set first.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatchSubscription extends Result {

    private Player player;
    private User user;
    private Match match;
    private MatchPayment matchPayment;
    private KeyValue role;
    private UserChargeConfirmation charge;

    public MatchPayment getMatchPayment() {
        return matchPayment;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * Without a chosen role, returns the first favorite among the match's available roles, or else
     * the first role. The match must be set and must have at least one role. The fallback is not
     * stored, so each call recomputes it.
     */
    public KeyValue getRole() {

        if(role == null) {

            for(Role userRole : this.match.getAvailableRoles()) {
                if(userRole.isFavorite()) {
                    return userRole.toKeyValue();
                }
            }

            return this.match.getAvailableRoles()[0].toKeyValue();
        }

        return role;
    }

    public void setRole(KeyValue role) {
        this.role = role;
    }

    public void setCharge(UserChargeConfirmation charge) {
        this.charge = charge;
    }

    public UserChargeConfirmation getCharge() {
        return charge;
    }

    public String toJson() {
        // Serializes every non-transient field, including the nested match and payment.
        return new Gson().toJson(this);
    }

    public static MatchSubscription fromJson(String json) {
        return new Gson().fromJson(json, MatchSubscription.class);
    }

    /**
     * Converts each available role of the match, keeping order; requires match to be set.
     */
    public KeyValue[] getAvailableRoles() {
        Role[] roles = this.match.getAvailableRoles();
        KeyValue[] keyValues = new KeyValue[roles.length];
        for(int i=0; i<roles.length;i++) {
            keyValues[i] = roles[i].toKeyValue();
        }

        return keyValues;
    }

    public void setMatchPayment(MatchPayment matchPayment) {
        this.matchPayment = matchPayment;
    }

    public String getServiceTitle() {
        return matchPayment.getData().getPaymentInfo().getTitle();
    }

    public String getServiceDescription() {
        return matchPayment.getData().getPaymentInfo().getDescription();
    }

    /**
     * Without a coupon, returns the payment info's own array. With a coupon, it builds a new array
     * with one extra item labelled "Codice sconto" that copies the coupon's amount and currency;
     * for example, two items plus a coupon give three.
     */
    public MoneyAmount[] getServiceItems() {
        MoneyAmount[] payItems = matchPayment.getData().getPaymentInfo().getItems();
        MoneyAmount coupon = getMatchPayment().getData().getPaymentInfo().getCoupon();
        if(coupon == null) return payItems;

        List<MoneyAmount> items = new ArrayList<>();
        items.addAll(Arrays.asList(payItems));
        MoneyAmount couponItem = new MoneyAmount();
        couponItem.setAmount(coupon.getAmount());
        couponItem.setCurrency(coupon.getCurrency());
        couponItem.setDescription("Codice sconto");
        items.add(couponItem);

        MoneyAmount[] itms = new MoneyAmount[items.size()];
        items.toArray(itms);
        return itms;
    }
}

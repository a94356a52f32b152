/*
 * Read-only holder of default settings for a new match, filled by deserialization; sport and
 * payment type come as plain ints, not the Sport object and enum that Match uses.
 */
package com.lorlavo.sdk.models;

public class MatchDefaults{
    private int sport;
    private int teamPlayers;
    private int playerPaymentType;
    private PlayerFee playerPrice;
    private String imminentInterval;

    public int getSport() {
        return sport;
    }

    public int getTeamPlayers() {
        return teamPlayers;
    }

    public int getPlayerPaymentType() {
        return playerPaymentType;
    }

    public PlayerFee getPlayerPrice() {
        return playerPrice;
    }

    public String getImminentInterval() {
        return imminentInterval;
    }
}

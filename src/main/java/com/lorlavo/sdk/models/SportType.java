/*
 * Pairs a Sport with one team size and a covering flag, and renders that pairing as a label.
 */
package com.lorlavo.sdk.models;

public class SportType {
    private Sport sport;
    private String name;
    private int teamSize;
    private boolean covering;

    public int getTeamSize() {
        return teamSize;
    }

    public Sport getSport() {
        return sport;
    }

    public boolean isCovering() {
        return covering;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeamSize(int teamSize) {
        this.teamSize = teamSize;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    public void setCovering(boolean covering) {
        this.covering = covering;
    }

    /**
     * Formats the sport's name and the team size for both sides, e.g. teamSize 7 gives "<sport
     * name> 7 VS 7". Requires sport to be set, since its uiName is called.
     */
    public String uiName() {
        return String.format(
                "%s %d VS %d",
                sport.uiName(),
                teamSize,
                teamSize
        );
    }
}

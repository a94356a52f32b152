/*
 * Holds one child Form per match submission field, so each field can carry its own validation
 * error alongside the parent form's error.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

/**
 * Validation of match submissions
 *
 */
public class MatchFormError extends Form {
    /**
     * Only sport is initialised at declaration; Java runs that initialiser after super() returns,
     * so the field exists by the time the constructor adds it.
     */
    private Form sport = new Form("");
    private Form teamPlayers;
    private Form benchPlayers;
    private Form date;
    private Form payment;
    private Form optionalSits;
    private Form terms;
    private Form ground;
    private Form imminentInterval;
    private Form unreliable;

    /**
     * Each child is created and then added in turn, so all ten fields belong to this form after
     * construction.
     */
    public MatchFormError() {
        super("");
        this.addField(sport);

        teamPlayers = new Form("");
        this.addField(teamPlayers);

        benchPlayers = new Form("");
        this.addField(benchPlayers);

        date = new Form("");
        this.addField(date);

        payment = new Form("");
        this.addField(payment);

        optionalSits = new Form("");
        this.addField(optionalSits);

        terms = new Form("");
        this.addField(terms);

        ground = new Form("");
        this.addField(ground);

        imminentInterval = new Form("");
        this.addField(imminentInterval);

        unreliable = new Form("");
        this.addField(unreliable);
    }

    public Form getSport() {
        return sport;
    }

    public Form getTeamPlayers() {
        return teamPlayers;
    }

    public Form getBenchPlayers() {
        return benchPlayers;
    }

    public Form getDate() {
        return date;
    }

    /**
     * The getter name differs from its field: it returns the payment field.
     */
    public Form getPaymentType() {
        return payment;
    }

    public Form getOptionalSits() {
        return optionalSits;
    }

    public Form getTerms() {
        return terms;
    }

    public Form getGround() {
        return ground;
    }

    public Form getImminentInterval() {
        return imminentInterval;
    }

    public Form getUnreliable() {
        return unreliable;
    }
}

/*
 * Form with match, player, user and role child fields for subscription errors, each returned by
 * its getter.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class SubscriptionFormError extends Form{
    private Form match = new Form("");
    private Form player;
    private Form user;
    private Form role;

    /**
     * match is created at declaration; player, user and role are created here, and each is added
     * once in that order.
     */
    public SubscriptionFormError() {
        super("");
        this.addField(match);

        player = new Form("");
        this.addField(player);

        user = new Form("");
        this.addField(user);

        role = new Form("");
        this.addField(role);
    }

    public Form getMatch() {
        return match;
    }

    public Form getPlayer() {
        return player;
    }

    public Form getUser() {
        return user;
    }

    public Form getRole() {
        return role;
    }
}

/*
 * Form with a single reason child field, created with the form and added to it by the constructor.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class MatchRetractForm extends Form{
    private Form reason = new Form("");

    public MatchRetractForm() {
        super("");
        this.addField(reason);
    }

    public Form getReason() {
        return reason;
    }
}

/*
 * Form error holder with a single unreliable child field, created with the form and added to it at
 * construction.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class MakePublicFormError extends Form {
    private Form unreliable = new Form("");

    public MakePublicFormError() {
        super("");
        this.addField(unreliable);
    }

    public Form getUnreliable() {
        return unreliable;
    }
}

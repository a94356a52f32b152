/*
 * Form with one email child field, which is added to the form during construction.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class PasswordRecoverForm extends Form {
    private Form email = new Form("");

    public PasswordRecoverForm() {
        super("");
        this.addField(email);
    }

    public Form getEmail() {
        return email;
    }
}

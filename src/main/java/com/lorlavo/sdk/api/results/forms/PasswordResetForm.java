/*
 * Form with child fields for the reset code and new password; the code field exists before the
 * constructor body runs, and the password field is created and then added after it.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class PasswordResetForm extends Form{
    private Form code = new Form("");
    private Form password;

    public PasswordResetForm() {
        super("");
        this.addField(code);
        password = new Form("");
        this.addField(password);
    }

    public Form getCode() {
        return code;
    }

    public Form getPassword() {
        return password;
    }
}

/*
 * Form for signup errors with email and password child fields; email is initialised at declaration
 * and password in the constructor, and both are added to this form.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class SignupFormError extends Form {
    private Form email = new Form("");
    private Form password;

    public SignupFormError() {
        super("");
        this.addField(email);
        password = new Form("");
        this.addField(password);
    }

    public Form getEmail() {
        return email;
    }

    public Form getPassword() {
        return password;
    }
}

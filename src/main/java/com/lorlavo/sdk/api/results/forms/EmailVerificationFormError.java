/*
 * Form error holder with one child field for the verification code, added to this form at
 * construction.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class EmailVerificationFormError extends Form{
    private Form code = new Form("");

    public EmailVerificationFormError() {
        super("");
        this.addField(code);
    }

    public Form getCode() {
        return code;
    }
}

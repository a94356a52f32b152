/*
 * Checked exception that carries a Form object, which getForm() returns unchanged.
 */
package com.lorlavo.sdk.caldeno.core.exceptions;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class InvalidFormException extends Exception {

    private Form form;

    public InvalidFormException(Form form) {
        this.form = form;
    }

    public Form getForm() {
        return form;
    }
}

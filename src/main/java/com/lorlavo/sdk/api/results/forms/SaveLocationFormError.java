/*
 * Form with a single address child field, created with the form and added to it at construction.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class SaveLocationFormError extends Form{
    private Form address = new Form("");

    public SaveLocationFormError() {
        super("");
        this.addField(address);
    }

    public Form getAddress() {
        return address;
    }
}

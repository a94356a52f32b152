/*
 * Models a form as a tree: each form carries its own error text and may hold nested field forms
 * that subclasses attach through addField.
 */
package com.lorlavo.sdk.caldeno.core.models;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;

import java.util.ArrayList;
import java.util.List;

public class Form extends Result {

    private List<Form> fields = new ArrayList<Form>();
    private String error;

    public Form(String error) {
        this.error = error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError() {
        return this.error;
    }

    protected void addField(Form field) {
        fields.add(field);
    }

    /**
     * Checks nested fields first and returns false at the first invalid one; with no fields,
     * validity depends only on the form's own error being null or blank.
     */
    public boolean isValid() {
        for (Form field : fields) {
            if (!field.isValid()) {
                return false;
            }
        }

        return TextValidator.isEmpty(error);
    }
}

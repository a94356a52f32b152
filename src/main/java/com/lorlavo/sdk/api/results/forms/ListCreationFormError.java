/*
 * Form holding the name field's error for list creation, built from an API flat error map.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.api.results.FlatErrorsFormError;
import com.lorlavo.sdk.caldeno.core.models.Form;

import java.util.Map;

public class ListCreationFormError extends Form{
    private Form name = new Form("");

    public ListCreationFormError() {
        super("");
        this.addField(name);
    }

    /**
     * Copies only the main_name key onto the name field and ignores other keys; the form error
     * then mirrors the name field. For {main_name: Too long, x: y}, both errors become Too long.
     * errors.getData() must be non-null.
     */
    public static ListCreationFormError fromErrors(FlatErrorsFormError errors) {
        ListCreationFormError form = new ListCreationFormError();

        Map<String,String> errorMap = errors.getData().getFlatErrors();
        for(String key : errorMap.keySet()) {
            switch (key) {
                case "main_name": form.getName().setError(errorMap.get(key)); break;
            }
        }

        form.setError(form.getName().getError());

        return form;
    }

    public Form getName() {
        return name;
    }
}

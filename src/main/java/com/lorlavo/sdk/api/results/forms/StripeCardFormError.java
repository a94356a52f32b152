/*
 * Form holding the card token field's error, built from an API flat error map.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.api.results.FlatErrorsFormError;
import com.lorlavo.sdk.caldeno.core.models.Form;

import java.util.Map;

public class StripeCardFormError extends Form{
    private Form token = new Form("");

    public StripeCardFormError() {
        super("");
        this.addField(token);
    }

    /**
     * Copies only the main_token entry onto the token field and ignores other keys. For
     * {main_token: invalid}, the token shows invalid while the form shows the API message.
     * errors.getData() must be non-null.
     */
    public static StripeCardFormError fromErrors(FlatErrorsFormError errors) {
        StripeCardFormError form = new StripeCardFormError();

        Map<String,String> errorMap = errors.getData().getFlatErrors();
        for(String key : errorMap.keySet()) {
            switch (key) {
                case "main_token": form.getToken().setError(errorMap.get(key)); break;
            }
        }

        // The form error is the API message rather than the field error
        form.setError(errors.getMessage());

        return form;
    }

    public Form getToken() {
        return token;
    }
}

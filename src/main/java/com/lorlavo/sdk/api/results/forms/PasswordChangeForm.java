/*
 * Form holding child fields for the old and new password; oldPassword is built at declaration and
 * newPassword in the constructor, and both are added in that order.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class PasswordChangeForm extends Form{
    private Form oldPassword = new Form("");
    private Form newPassword;

    public PasswordChangeForm() {
        super("");
        this.addField(oldPassword);
        newPassword = new Form("");
        this.addField(newPassword);
    }

    public Form getOldPassword() {
        return oldPassword;
    }

    public Form getNewPassword() {
        return newPassword;
    }
}

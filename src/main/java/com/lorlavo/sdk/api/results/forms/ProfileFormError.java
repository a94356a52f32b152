/*
 * Form holding first name, last name and birthday child fields; the constructor adds each to this
 * form once in that order, and each getter returns the child it added.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class ProfileFormError extends Form{
    private Form firstName = new Form("");
    private Form lastName;
    private Form birthday;

    public ProfileFormError() {
        super("");
        this.addField(firstName);
        lastName = new Form("");
        this.addField(lastName);
        birthday = new Form("");
        this.addField(birthday);
    }

    public Form getFirstName() {
        return firstName;
    }

    public Form getLastName() {
        return lastName;
    }

    public Form getBirthday() {
        return birthday;
    }
}

/*
 * Form holding first name, last name, phone prefix, phone number and email child fields so each
 * can report its own error.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class UserFormError extends Form {
    private Form firstName = new Form("");
    private Form lastName;
    private Form phonePrefix;
    private Form phoneNumber;
    private Form email;

    /**
     * firstName is initialised at declaration, which Java runs right after super(); the other four
     * are created here, and all five are added in the order declared.
     */
    public UserFormError() {
        super("");
        this.addField(firstName);

        lastName = new Form("");
        this.addField(lastName);

        phonePrefix = new Form("");
        this.addField(phonePrefix);

        phoneNumber = new Form("");
        this.addField(phoneNumber);

        email = new Form("");
        this.addField(email);
    }

    public Form getFirstName() {
        return firstName;
    }

    public Form getLastName() {
        return lastName;
    }

    public Form getPhonePrefix() {
        return phonePrefix;
    }

    public Form getPhoneNumber() {
        return phoneNumber;
    }

    public Form getEmail() {
        return email;
    }
}

/*
 * Form grouping the structure's name, address, phone country code and phone number fields so each
 * can carry its own validation error.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class StructureFormError extends Form{
    private Form name = new Form("");
    private Form address;
    private Form phoneCountryCode;
    private Form phoneNumber;

    /**
     * name is built at declaration after super() returns; the other three are created here, and
     * all four are added in this order.
     */
    public StructureFormError() {
        super("");
        this.addField(name);

        address = new Form("");
        this.addField(address);

        phoneCountryCode = new Form("");
        this.addField(phoneCountryCode);

        phoneNumber = new Form("");
        this.addField(phoneNumber);
    }

    public Form getName() {
        return name;
    }

    public Form getAddress() {
        return address;
    }

    public Form getPhoneNumber() {
        return phoneNumber;
    }

    public Form getPhoneCountryCode() {
        return phoneCountryCode;
    }
}

/*
 * Form grouping the payment holder's name, country, VAT and address fields so each can carry its
 * own error.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.models.Form;

public class PaymentHolderFormError extends Form{
    private Form name = new Form("");
    private Form country;
    private Form vat;
    private Form address;

    /**
     * The name field is initialised at declaration, right after super(); the other three are
     * created here and added in order after it.
     */
    public PaymentHolderFormError() {
        super("");
        this.addField(name);

        country = new Form("");
        this.addField(country);

        vat = new Form("");
        this.addField(vat);

        address = new Form("");
        this.addField(address);
    }

    public Form getName() {
        return name;
    }

    public Form getCountry() {
        return country;
    }

    public Form getVat() {
        return vat;
    }

    public Form getAddress() {
        return address;
    }
}

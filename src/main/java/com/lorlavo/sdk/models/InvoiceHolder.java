package com.lorlavo.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * Who invoices are addressed to, either a private person or a business according to type.
 */
public class InvoiceHolder {
    /**
     * Sent and read as 1 or 2 through InvoiceHolderType's adapter.
     */
    private InvoiceHolderType type; // is the string {1, 2} to be sent on PUT - allowed values:
    private String name; // is the name if type is "private" or the business made full name
    @SerializedName("vat")
    private String vatCf; // is the cf or vat code
    private String country; // The country name
    private boolean isValid; // userVisible if the data is complete/checked

    // Create transient fields - not marshalled
    private transient boolean editable; // The userInterface can set this field to enable/disable editablity of the information
    /**
     * Not transient, so unlike editable the address is sent and received.
     */
    private String address;

    // Getters

    public InvoiceHolderType getType() {
        return type;
    }

    /**
     * Text getters give "" instead of null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getVatCf() {
        return vatCf == null ? "" : vatCf;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * False for PRIVATE and also when type is null.
     */
    public boolean isCompany() {
        return getType() == InvoiceHolderType.BUSINESS;
    }

    public void setType(InvoiceHolderType type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVatCf(String vatCf) {
        this.vatCf = vatCf;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setPrivate() {
        type = InvoiceHolderType.PRIVATE;
    }

    public void setCompany() {
        type = InvoiceHolderType.BUSINESS;
    }
}

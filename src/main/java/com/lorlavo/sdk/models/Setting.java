package com.lorlavo.sdk.models;

/**
 * A label with a value; a value of "1" means active, so setActive changes the value sent back.
 */
public class Setting {
    private int id;
    private String label;
    private String value;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isActive() {
        return "1".equals(value);
    }

    public void setActive(boolean active) {
        this.value = active ? "1" : "0";
    }
}

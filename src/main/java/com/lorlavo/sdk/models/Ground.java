/*
 * Holds a ground's id and name, and turns them into a KeyValue keyed by the id as text.
 */
package com.lorlavo.sdk.models;

public class Ground {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String uiName() {
        return name;
    }

    public KeyValue toKeyValue() {
        return new KeyValue(String.valueOf(getId()), uiName());
    }
}

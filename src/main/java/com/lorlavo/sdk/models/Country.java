package com.lorlavo.sdk.models;

/**
 * One entry of the init countries map: the id is the map key, the name its value.
 */
public class Country {
    private String name;
    private String id;

    public Country(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * The name, so the autocomplete shows and compares countries by name.
     */
    @Override
    public String toString() {
        return name;
    }
}

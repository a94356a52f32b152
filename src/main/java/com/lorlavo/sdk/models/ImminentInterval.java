package com.lorlavo.sdk.models;

/**
 * One selectable interval option. value is kept as a string, so callers parse it themselves.
 */
public class ImminentInterval {
    private String value; // Is the numeric parsable value
    private String name; // Is the button label
    private String warning; // Is the warning displayed in case of user selecting this option

    public String getValue() {
        return value;
    }

    // Getters


    public String getName() {
        return name;
    }

    public String getWarning() {
        return warning;
    }
}

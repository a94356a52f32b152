/*
 * Holds a label with its text color and background color as strings, read-only.
 */
package com.lorlavo.sdk.models;

public class MatchTag {

    private String bgColor;
    private String color;
    private String label;

    public String getBgColor() {
        return bgColor;
    }

    public String getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

}

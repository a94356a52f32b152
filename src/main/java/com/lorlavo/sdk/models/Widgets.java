/*
 * Wraps the array of Widget objects passed to the constructor and returns that same array
 * reference from getWidgets.
 */
package com.lorlavo.sdk.models;

public class Widgets {
    private Widget[] widgets;

    public Widgets(Widget[] widgets) {
        this.widgets = widgets;
    }

    public Widget[] getWidgets() {
        return widgets;
    }
}

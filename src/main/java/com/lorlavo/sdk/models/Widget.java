/*
 * Result subclass describing one widget: its type, title, body, image, actions and optional
 * WidgetData with users. Each is-method compares the type against a single WidgetType constant, so
 * a null type makes all three false.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;

public class Widget extends Result {
    private WidgetType type;
    private String title;
    private String body;
    private String image;
    private Action[] actions;
    private WidgetData data;

    public WidgetType getWidgetType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public Action[] getActions() {
        return actions;
    }

    public WidgetData getData() {
        return data;
    }

    public boolean isAdv() {
        return type == WidgetType.ADV;
    }

    public boolean isStandard() {
        return type == WidgetType.STANDARD;
    }

    public boolean isSuggestedUsers() {
        return type == WidgetType.SUGGESTED_USERS;
    }

    /**
     * Delegates the emptiness test of the image string to TextValidator.
     */
    public boolean hasImage() {
        return !TextValidator.isEmpty(image);
    }


    /**
     * The only setter; every other field is read-only from outside the class.
     */
    public void setType(WidgetType type) {
        this.type = type;
    }
}

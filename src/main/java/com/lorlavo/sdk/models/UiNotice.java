/*
 * Models a notice with a numeric type, a body text and optional actions. The is* predicates
 * compare the type against three fixed codes, and the action accessors read the first two array
 * slots directly.
 */
package com.lorlavo.sdk.models;

public class UiNotice {
    /**
     * Type codes are 1 for info, 2 for warning and 3 for error. Any other value, including the
     * default 0, makes all three predicates false.
     */
    private final static int TYPE_INFO = 1;
    private final static int TYPE_WARNING = 2;
    private final static int TYPE_ERROR = 3;

    private int type;
    private String body;
    private Action[] actions;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Action[] getActions() {
        return actions;
    }

    /**
     * Indexes actions without checks. The first-action methods need at least one element and the
     * second-action ones at least two, or an exception is thrown.
     */
    public String getFirstActionLabel() {
        return actions[0].getLabel();
    }

    public String getSecondActionLabel() {
        return actions[1].getLabel();
    }

    public Action getFirstAction() {
        return actions[0];
    }

    public Action getSecondAction() {
        return actions[1];
    }

    /**
     * Checks for null before calling getActionsCount, which would throw on a null array.
     */
    public boolean hasActions() {
        return actions != null && getActionsCount() > 0;
    }

    public int getActionsCount() {
        return actions.length;
    }

    public void setActions(Action[] actions) {
        this.actions = actions;
    }

    public boolean isInfo() {
        return this.type == TYPE_INFO;
    }

    public boolean isWarning() {
        return this.type == TYPE_WARNING;
    }

    public boolean isError() {
        return this.type == TYPE_ERROR;
    }
}

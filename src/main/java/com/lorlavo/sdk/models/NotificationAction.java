package com.lorlavo.sdk.models;

/**
 * The "action" and "arg1" of a push notification payload; the names are Action's types (go-url,
 * go-match, ...), so the action is kept as the Action type.
 */
public class NotificationAction extends Action {

    public NotificationAction(String action, String arg1) {
        super(action, arg1);
    }

    public String getAction() {
        return getType();
    }
}

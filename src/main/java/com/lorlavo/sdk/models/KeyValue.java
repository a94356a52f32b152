/*
 * Key/value pair with an optional disabled flag, for selectable options; toString returns the
 * value, so anything rendered by toString shows the value, not the key.
 */
package com.lorlavo.sdk.models;

public class KeyValue {
    private String key; // the key/name
    private String value; // the value
    private boolean isDisabled;

    /**
     * Leaves the pair enabled; the three-argument form or setDisabled is needed to disable it.
     */
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, String value, boolean isDisabled) {
        this.key = key;
        this.value = value;
        this.isDisabled = isDisabled;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    @Override
    public String toString() {
        return value;
    }
}

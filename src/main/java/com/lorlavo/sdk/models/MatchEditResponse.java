/*
 * Pairs a match with the names of fields that may not be edited, and hasDisabledField looks up a
 * name in that list.
 */
package com.lorlavo.sdk.models;

public class MatchEditResponse {
    private Match match;
    private String[] disabledFields;

    public Match getMatch() {
        return match;
    }

    public String[] getDisabledFields() {
        return disabledFields;
    }

    /**
     * Linear scan using equals; disabledFields must be non-null, and a null field returns false.
     */
    public boolean hasDisabledField(String field) {

        for (String st : disabledFields) {
            if (st.equals(field)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Reports per-field validation messages as a Result, keyed by field name and assembled through the
 * nested builder.
 */
package com.lorlavo.sdk.caldeno.core.results;

import java.util.HashMap;

public class InvalidFormResult extends Result {

    private HashMap<String, String> errors;

    private InvalidFormResult(HashMap<String, String> errors) {
        this.errors = errors;
    }

    public boolean hasError(String field) {
        return errors.containsKey(field);
    }

    /**
     * Throws RuntimeException for a field without a message, so callers should check hasError
     * first.
     */
    public String getError(String field) {
        if (!hasError(field)) {
            throw new RuntimeException("Can't provide an error for a valid field");
        }
        return errors.get(field);
    }

    public HashMap<String, String> getErrors() {
        return errors;
    }

    public static class Builder {

        private HashMap<String, String> errors;

        public Builder() {
            this.errors = new HashMap<String, String>();
        }

        /**
         * Putting a second message for the same field replaces the first one.
         */
        public Builder addError(String field, String error) {
            errors.put(field, error);
            return this;
        }

        /**
         * The builder's map is passed in without a copy, so later addError calls on the same
         * builder also show up in results it already built.
         */
        public InvalidFormResult build() {
            return new InvalidFormResult(errors);
        }
    }
}

/*
 * Treats null, empty and whitespace-only text alike as empty, via trim.
 */
package com.lorlavo.sdk.caldeno.core.validators;

public class TextValidator {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}

package com.lorlavo.sdk.caldeno.core.validators;

import java.util.regex.Pattern;

public class EmailValidator {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    /**
     * One "@" with a dotted domain after it, e.g. "a@b.it"; null is not valid.
     */
    public static boolean isValidEmailAddress(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}

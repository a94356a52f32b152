package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

/**
 * Error body returned by the API. Codes in the 700s ask the client to do something, such as
 * complete the profile, add a card or confirm. 400 and 403 are plain failures.
 */
public class ApiError extends Result {
    // The user profile is not complete, ie: first/last name missing
    public static final int CODE_STEPS = 701;
    // It is required to complete the steps on web
    public static final int CODE_WEB_REQUIREMENT = 702;
    // The user is requiring something which needs to confirm
    public static final int CODE_CONFIRM_ACTION = 703;
    // The user needs to add credit card for tokenization
    public static final int CODE_PAYMENT_REQUIRED = 711;
    // The user needs to add credit card to complete the action, in this case the server expects some
    // client action so to resume the previous failed call
    public static final int CODE_PAYMENT_REQUIRED_CLIENT_ACTION = 717;
    // Generic error, can have its message provided,
    public static final int CODE_GENERIC_ERROR = 403;
    // invite limit exceeded, cannot invite other users to a match
    public static final int CODE_INVITES_LIMIT_EXCEEDED = 722;
    // Player Unsubscribed
    public static final int CODE_UNSUBSCRIBE_PLAYER = 721;
    // The user has actually entered bad inputs
    public static final int CODE_FORM_ERRORS = 751;
    // Something server side not catched happen
    public static final int CODE_BAD_REQUEST = 400;

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    // Getters

    public int getCode() {
        return code;
    }

    /**
     * True only for 751, when the message refers to the form inputs.
     */
    public boolean hasFormErrorsCode() {
        return code == CODE_FORM_ERRORS;
    }


}

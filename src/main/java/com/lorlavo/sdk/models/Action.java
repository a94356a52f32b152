package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

/**
 * A button attached to a board or board item. The type is compared with equals against the string
 * constants below, so it must match them exactly.
 */
public class Action extends Result {
    public static final String GO_BOARD_CHAT = "go-board-chat"; // Go to a specific Board
    public static final String REPORT_ABUSE = "report-abuse"; // Open the Abuse Report wizard and send the email
    public static final String DISMISS = "dismiss"; // Dismiss the board and update the BoardItem
    public static final String DELETE_BOARD_ITEM = "delete-board-item"; // Delete the BoardItem and update the board
    public static final String GO_MATCH = "go-match"; // Open the match details
    public static final String GO_MATCHES = "go-matches"; // Open the matches tab
    public static final String GO_USER = "go-user"; // Go to a specific User Detail page
    public static final String GO_VERIFY_PHONE = "go-verify-phone"; // Open the verify phone
    public static final String GO_WIZARD = "go-wizard"; // Open the Create Match wizard
    public static final String GO_URL = "go-url"; // Open the browser to the specified URL
    public static final String CONNECT_FACEBOOK = "connect-facebook"; // Connect the Facebook account

    private String arg1; // Is an optional argument for the action
    private String label; // The button label text
    private String type; // Is the type of action
    private boolean primary;

    /**
     * Only type and arg1 are set here, so label stays null and primary stays false.
     */
    public Action(String type, String arg1) {
        this.type = type;
        this.arg1 = arg1;
    }

    public String getArg1() {
        return arg1;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    /**
     * type must be non-null, since equals is called on it directly.
     */
    public boolean isDismissAction() {
        return type.equals(DISMISS);
    }

    public boolean isReportAbuseAction() {
        return type.equals(REPORT_ABUSE);
    }

    public boolean isPrimary() {
        return primary;
    }
}

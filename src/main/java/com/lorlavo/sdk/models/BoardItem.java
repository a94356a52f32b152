package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A single entry in a board. Its type chooses between a user message, a notice, an info line or an
 * alert.
 */
public class BoardItem extends Result {
    public static final int TYPE_MESSAGE = 1; // The type message can be shown only on real messages
    public static final int TYPE_NOTICE = 2; // The type notice is shown when the message should not be shown
    public static final int TYPE_INFO = 3; // Is like info, but it has no background
    public static final int TYPE_ALERT = 4; // Is like notice, but with background orange and exclamation mark on the left

    private String id; // Id of the message
    private User author; // Authoring user
    private String body; // The visible message (usually the user text or the system message)
    private Date createdAt; // The date the message was created
    private String img; // The image (attachment)
    private Action[] actions; // The actions (buttons, widgets, etc)

    private BoardItemData data; // The data

    private int type; // The type
    /**
     * Transient, so it is never read from or written to JSON. The client sets it to tell received
     * messages from sent ones.
     */
    private transient boolean isReceivedMessage;

    /**
     * Reused by every uiTime call on this item. SimpleDateFormat keeps state, so one item must not
     * be formatted from several threads at once.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");


    // *************************************************************
    // Getters
    // *************************************************************

    public Action[] getActions() {
        return actions;
    }

    public String getId() {
        return id;
    }

    // *************************************************************
    // Type checkers
    // *************************************************************

    public boolean isMessage() {
        return type == TYPE_MESSAGE;
    }

    public boolean isNotice() {
        return type == TYPE_NOTICE;
    }

    public boolean isInfo() {
        return type == TYPE_INFO;
    }

    public boolean isAlert() {
        return type == TYPE_ALERT;
    }

    // *************************************************************
    // User Interface pubblic methods
    // *************************************************************

    public String uiMessage() {
        return body;
    }

    // Returns the author name
    public String uiAuthor() {
        // author must be non-null, here and in uiAvatar.
        return author.uiName();
    }

    public String uiAvatar() {
        return author.uiAvatar();
    }

    // Return the date (d MMM HH:mm)
    public String uiDate() {
        // Items without a creation date show an empty string instead of throwing.
        if (createdAt == null) {
            return "";
        }

        SimpleDateFormat smpl = new SimpleDateFormat("d MMM HH:mm");
        return smpl.format(createdAt);
    }

    // Return the time (HH:mm)
    public String uiTime() {
        if (createdAt == null) {
            return "";
        }
        return sdf.format(createdAt);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Compares calendar day, month and year in the default time zone, so 23:59 and 00:01 fall on
     * different days. createdAt must be set.
     */
    public boolean isOfToday() {
        Calendar today = Calendar.getInstance();

        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        int currentMonth = today.get(Calendar.MONTH);
        int currentYear = today.get(Calendar.YEAR);

        Calendar other = Calendar.getInstance();
        other.setTime(createdAt);

        int otherDay = other.get(Calendar.DAY_OF_MONTH);
        int otherMonth = other.get(Calendar.MONTH);
        int otherYear = other.get(Calendar.YEAR);

        return currentDay == otherDay && currentMonth == otherMonth && currentYear == otherYear;
    }

    /**
     * Same check as isOfToday, made against the day before now. createdAt must be set.
     */
    public boolean isOfYesterday() {
        Calendar yesterday = Calendar.getInstance();
        // Step back one day so month and year boundaries are handled
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        int yesterdayDay = yesterday.get(Calendar.DAY_OF_MONTH);
        int yesterdayMonth = yesterday.get(Calendar.MONTH);
        int yesterdayYear = yesterday.get(Calendar.YEAR);

        Calendar other = Calendar.getInstance();
        other.setTime(createdAt);

        int otherDay = other.get(Calendar.DAY_OF_MONTH);
        int otherMonth = other.get(Calendar.MONTH);
        int otherYear = other.get(Calendar.YEAR);

        return yesterdayDay == otherDay && yesterdayMonth == otherMonth && yesterdayYear == otherYear;
    }

    // ******************************************************
    // ! Booleans
    // *************************************

    public void setReceivedMessage(boolean receivedMessage) {
        isReceivedMessage = receivedMessage;
    }

    public boolean isReceivedMessage() {
        return isReceivedMessage;
    }

    public User getAuthor() {
        return author;
    }

    public String getImage() {
        return img;
    }

    /**
     * False for a missing array as well as an empty one.
     */
    public boolean hasActions() {
        return actions != null && actions.length > 0;
    }

    /**
     * Needs both data and a non-empty quote. getQuote alone can still return null when data is
     * present without a quote.
     */
    public boolean hasQuote() {
        return data != null && !TextValidator.isEmpty(data.getQuote());
    }

    /**
     * Returns "" only when data itself is missing.
     */
    public String getQuote() {
        return data == null ? "" : data.getQuote();
    }
}

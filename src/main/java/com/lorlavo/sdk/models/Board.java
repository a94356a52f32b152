package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A message board summary as listed to the user, plus its items once set.
 */
public class Board extends Result {
    private int id;
    private String title; // The Board title
    private String subTitle; // The subtitle, in case we want to override the latest message
    private String img; // Is the image assigned
    private int unreadCount; // Is the number of unread messages by the current user
    private Date updatedAt; // Is the timestamp of the latest message sent in this board

    private UiNotice noticeOnShow; // Is the popup notice (usually about what is the event connected to this BoardItem)
    private UiNotice noticeOnTyping; // Is the popup on typing notice, shown when entering inside the message board
    private Action mainAction; // Is the main action which is shown as button

    private int matchId;
    private BoardItem[] items;

    public void setItems(BoardItem[] items) {
        this.items = items;
    }

    public BoardItem[] getItems() {
        return items;
    }

    public int getId() {
        return id;
    }

    /**
     * Caps the badge at two digits: 42 gives "42", while 100 or 250 give "99+".
     */
    public String uiUnreadCount() {
        if (unreadCount < 100) {
            return Integer.toString(unreadCount);
        }
        return String.format("%d+", 99);
    }

    public boolean hasUnreadMessages() {
        return unreadCount > 0;
    }

    /**
     * The board title is what shows as the user name.
     */
    public String uiUserName() {
        return title;
    }

    public String uiLastMessage() {
        return subTitle;
    }

    // *************************************************************
    // User interface
    // *************************************************************

    public String uiAvatar() {
        return img;
    }

    /**
     * Shows only the hour and minute of the latest message, in the default time zone. updatedAt
     * must be set.
     */
    public String uiDate() {
        SimpleDateFormat smpl = new SimpleDateFormat("HH:mm");
        return smpl.format(updatedAt);
    }

    // ******************************************************
    // !
    // Getters
    // *************************************

    public String getTitle() {
        return title;
    }

    public int getMatchId() {
        return matchId;
    }

    public UiNotice getNoticeOnShow() {
        return noticeOnShow;
    }

    public UiNotice getNoticeOnTyping() {
        return noticeOnTyping;
    }

    public boolean hasNoticeOnShow(){
        return noticeOnShow != null;
    }

    public boolean hasNoticeOnTyping(){
        return noticeOnTyping != null;
    }

    public Action getMainAction() {
        return mainAction;
    }

    /**
     * The typing notice is shown once. After this call hasNoticeOnTyping is false and
     * getNoticeOnTyping returns null.
     */
    public void setNoticeOnTypingAsShown() {
        noticeOnTyping = null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}

package com.lorlavo.sdk.models;

/**
 * Extra data of a board item. quote holds the text being replied to and may be null.
 */
public class BoardItemData {
    private String quote; // Is the quote for reply

    public String getQuote() {
        return quote;
    }
}

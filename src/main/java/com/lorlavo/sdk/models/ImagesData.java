package com.lorlavo.sdk.models;

/**
 * Image URLs delivered with the init payload.
 */
public class ImagesData {
    private String userAvatar; // Is a placeholder string with a jpg URL
    // to display in case of user not having a picture

    public String getUserAvatar() {
        return userAvatar;
    }
}

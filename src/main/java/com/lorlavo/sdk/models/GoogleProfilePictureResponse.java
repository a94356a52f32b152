/*
 * Gson-mapped wrapper for the coverPhotos array of GoogleCoverPhoto entries, exposed by one
 * getter.
 */
package com.lorlavo.sdk.models;

import com.google.gson.annotations.SerializedName;

public class GoogleProfilePictureResponse {
    @SerializedName("coverPhotos")
    private GoogleCoverPhoto[] coverPhotos;


    public GoogleCoverPhoto[] getCoverPhotos() {
        return coverPhotos;
    }
}

/*
 * Carries one flag, read by Vote.canComment, telling whether commenting is allowed.
 */
package com.lorlavo.sdk.models;

public class VoteMe {
    private boolean canComment;

    public boolean canComment() {
        return canComment;
    }
}

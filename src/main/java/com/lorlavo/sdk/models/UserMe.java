/*
 * Holds flags for the caller's relation to another user: following, pursuing, being the same user,
 * blocking and edit permission. User.isMyself reads isMyself here. Following, pursuing and
 * blocking have setters so they can be updated locally, while the self flag and edit permission
 * are read-only.
 */
package com.lorlavo.sdk.models;

public class UserMe {
    private boolean isFollowing;
    private boolean isPursuing;
    private boolean isMyself;
    private boolean isBlocking;
    private boolean canEdit;

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isPursuing() {
        return isPursuing;
    }

    public boolean isMyself() {
        return isMyself;
    }

    public boolean isBlocking() { return isBlocking; }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setPursuing(boolean pursuing) {
        isPursuing = pursuing;
    }

    public boolean canEdit() { return canEdit; }

    public void setBlocking(boolean blocking) {
        isBlocking = blocking;
    }
}

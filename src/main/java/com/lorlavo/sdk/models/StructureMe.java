/*
 * Holds the caller's relation to a venue: follow state, distance, and edit and match-posting
 * permissions. Only the follow state can be changed, via setFollowing.
 */
package com.lorlavo.sdk.models;

public class StructureMe {
    private boolean isFollowing;
    private double distance;
    private boolean canEdit;
    private boolean canPostMatches;

    public double getDistance() {
        return distance;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public boolean canEdit() { return canEdit; }

    public boolean canPostMatches() {
        return canPostMatches;
    }
}

/*
 * Holds the current user's flags and permissions for one match, together with followed players and
 * a distance. There are no setters, so every value comes from whatever fills the fields. Followed
 * players are split at five: getFollowedPlayers returns at most the first five, and
 * getExtraFollowedPlayers counts the rest. For example, seven followed players give five returned
 * and two extra.
 */
package com.lorlavo.sdk.models;

import java.util.ArrayList;
import java.util.List;

public class MatchMe {

    private boolean hasToCompleteReport;
    private boolean isFollowing;
    private boolean isPlaying;
    private boolean canSubscribe;
    private boolean canInvite;
    private boolean canAdmin;
    private boolean canReportVotes;
    private boolean canReportScore;
    private boolean canRetract;
    private boolean canEdit;
    private boolean canMakePublic;
    private boolean canChangeRoster;
    private boolean hasRequestedReplace;
    private boolean canSeeScore;
    private boolean canSeeVotes;
    private boolean canVote;
    private User[] followedPlayers;
    private double distance;

    public boolean hasToCompleteReport() {
        return hasToCompleteReport;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean canSubscribe() {
        return canSubscribe;
    }

    public boolean canInvite() {
        return canInvite;
    }

    public boolean getCanAdmin() {
        return canAdmin;
    }

    public boolean canReportVotes() {
        return canReportVotes;
    }

    public boolean canReportScore() {
        return canReportScore;
    }

    /**
     * True only when votes may be reported but the score may not.
     */
    public boolean canOnlyReportVotes() {
        return canReportVotes && !canReportScore;
    }

    /**
     * A null array gives an empty result. Otherwise the first min(length, 5) users are copied, in
     * order, into a new array.
     */
    public User[] getFollowedPlayers() {
        if (followedPlayers == null) return new User[0];
        List<User> list = new ArrayList<>();
        for (int i=0; i < Math.min(followedPlayers.length, 5); i++) {
            list.add(followedPlayers[i]);
        }
        User[] users = new User[list.size()];
        list.toArray(users);
        return users;
    }

    /**
     * Counts only what getFollowedPlayers leaves out; five or fewer, or null, give 0.
     */
    public int getExtraFollowedPlayers() {
        if(followedPlayers != null && followedPlayers.length > 5) {
            return followedPlayers.length - 5;
        } else {
            return 0;
        }
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Reads hasRequestedReplace.
     */
    public boolean hasPendingReplace() {
        return hasRequestedReplace;
    }

    public boolean canRetract() {
        return canRetract;
    }

    public boolean canEdit() {
        return canEdit;
    }

    public boolean canMakePublic() {
        return canMakePublic;
    }

    public boolean canChangeRoster() {
        return canChangeRoster;
    }

    public boolean canSeeScore() {
        return canSeeScore;
    }

    public boolean canSeeVotes() {
        return canSeeVotes;
    }

}

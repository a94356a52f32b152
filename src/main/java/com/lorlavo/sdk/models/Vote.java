/*
 * Holds one vote from one user about another: the numeric score, no-show and late flags, an
 * optional comment and a VoteMe describing what the current viewer may do. Only the score and the
 * two flags have setters.
 */
package com.lorlavo.sdk.models;

public class Vote {
    private int id;
    private User voter;
    private User voted;
    private double vote;
    private boolean noShow;
    private boolean late;
    private String comment;
    private VoteMe me;

    public int getId() {
        return id;
    }

    public User getVoter() {
        return voter;
    }

    public User getVoted() {
        return voted;
    }

    public double getVote() {
        return vote;
    }

    public Boolean noShow() {
        return noShow;
    }

    public Boolean isLate() {
        return late;
    }

    public String getComment() {
        return comment;
    }


    public VoteMe getMe() {
        return me;
    }

    /**
     * True only for a non-null comment with at least one character.
     */
    public boolean showComment() {
        return comment != null && comment.length() > 0;
    }

    /**
     * Delegates to me, so me must be non-null when this is called.
     */
    public boolean canComment() {
        return me.canComment();
    }

    public String uiVote() {
        // A score of -1 means no score and shows as blank; otherwise String.valueOf prints the
        // double, so a score of 4 gives "4.0".
        if(vote == -1) return "";
        return String.valueOf(vote);
    }

    public void setVote(double vote) {
        this.vote = vote;
    }

    public void setNoShow(boolean noShow) {
        this.noShow = noShow;
    }

    public void setLate(boolean late) {
        this.late = late;
    }
}

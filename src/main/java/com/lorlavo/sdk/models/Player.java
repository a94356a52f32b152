/*
 * One slot on a match side: its user, status, role, votes, points and the current user's
 * permissions in me. JSON goes through the shared BaseApi Gson, with sideKey read from side_key.
 * Most is* checks test status alone, but the two enrolment checks also read me, so me must be
 * present for EMPTY_SUBSCRIBABLE.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.google.gson.annotations.SerializedName;

public class Player {
  private double level;
  private PlayerStatus status;
  private User user;
  private Role role;
  private Vote vote;
  private User agent;
  private ReplaceRequest replaceRequest;
  private int points;
  private Double avgVote;
  private UserWarning[] warnings;
  private PlayerMe me;
  @SerializedName("side_key") private int sideKey;
  private Vote[] receivedVotes;
  private int receivedVotesCount;
  private String shareUrl;
  private boolean isMom;
  private boolean isNoShow;
  private boolean late;
  private boolean isWinning;

  /**
   * Transient, so toJson and fromJson skip it and it is 0 after a round trip until setInternalId
   * runs.
   */
  private transient int internalId;

  public void setSideKey(int sideKey) {
    this.sideKey = sideKey;
  }

  public double getLevelBar() {
    // Shifts level by 25 and scales 75 to 100 percent, clamped to 5..100: 62.5 gives 50, while 25
    // or below gives 5.
    return Math.min(100,Math.max(5,Math.round(((level - 25) / 75) * 100)));
  }

  public int getInternalId() {
    return internalId;
  }

  public Vote getVote() {
    return this.vote;
  }

  public PlayerStatus getStatus() {
    return this.status;
  }

  public User getUser() {
    return this.user;
  }

  public Role getRole() {
    return this.role;
  }

  public User getAgent() {
    return this.agent;
  }

  public ReplaceRequest getReplaceRequest() {
    return this.replaceRequest;
  }

  public double getActualLevel() {
    return level;
  }

  public Double getAverage() {
    return avgVote;
  }

  public boolean hasVote() {
    // avgVote is boxed, so a vote absent from the JSON leaves it null and this false.
    return avgVote != null;
  }

  public void setAvgVote(double avgVote) {
    this.avgVote = avgVote;
  }

  public int getPoints() {
    return points;
  }

  public UserWarning[] getWarnings() {
    return warnings;
  }

  public PlayerMe getMe() {
    return me;
  }

  public int getSideKey() {
    return sideKey;
  }

  public Vote[] getReceivedVotes() {
    return receivedVotes;
  }

  public int getReceivedVotesCount() {
    return receivedVotesCount;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public boolean isWinning() {
    return isWinning;
  }

  public boolean isManOfTheMatch() {
    return isMom;
  }

  public void setPoints(int points) {
    this.points = points;
  }

  public String uiPoints() {
    return String.valueOf(Double.valueOf(points).intValue());
  }

  public String uiAvgVote() {
    // Unboxes avgVote, so call only when hasVote is true; 7.0 gives "7.0".
    return String.valueOf(Double.valueOf(avgVote));
  }

  public boolean hasReplaceRequest() {
    // A null replaceRequest, as when the field is absent, differs from NONE and counts as a
    // request.
    return this.replaceRequest != ReplaceRequest.NONE;
  }

  public User getUserToReplace() {
    return this.user;
  }

  public boolean showFreeBanner() {

    // Only enrolment or replacement slots get past this guard.
    if(!(isEnrollFriend() || isEnrollFriendAndSubscribe() || isReplace())) return false;
    return this.replaceRequest == ReplaceRequest.FREE_REPLACE;
  }

  public boolean showWinner(Match match) {
    return match.hasManOfTheMatch() && match.getManOfTheMatch() != null;
  }

  public boolean hasWarnings() {
    return this.user != null && this.warnings != null && this.warnings.length > 0;
  }

  public boolean isFull() {
    return this.status == PlayerStatus.FULL;
  }

  public boolean isEnrollFriend() {
    // The status test short-circuits first, so me is only read for EMPTY_SUBSCRIBABLE; then me and
    // its boxed canSubscribe must be non-null.
    return this.status == PlayerStatus.EMPTY_SUBSCRIBABLE && !this.me.getCanSubscribe();
  }

  public boolean isEnrollFriendAndSubscribe() {
    return this.status == PlayerStatus.EMPTY_SUBSCRIBABLE && this.me.getCanSubscribe();
  }

  public boolean isReplace() {
    return this.status == PlayerStatus.FULL_REPLACE_REQUESTED;
  }

  public boolean isInviteEnabled() {
    return this.status == PlayerStatus.EMPTY_LOCKED;
  }

  public boolean isInviteSent() {
    return this.status == PlayerStatus.EMPTY_UNLOCK_REQUESTED;
  }

  public boolean isEmpty() {
    return this.status == PlayerStatus.EMPTY_DISABLED;
  }

  public boolean hasAgent() {
    return this.agent != null;
  }

  public boolean isMyself() {
    // Reaches user.getMe() only for a full slot with a user.
    return isFull() && user != null && user.getMe().isMyself();
  }

  public boolean showWarning() {
    return isFull() && this.warnings != null && this.warnings.length > 0;
  }

  public String toJson() {
    return BaseApi.getGson().toJson(this);
  }

  public static Player fromJson(String json) {
    return BaseApi.getGson().fromJson(json, Player.class);
  }

  public boolean hasShareUrl() {
    return !TextValidator.isEmpty(shareUrl);
  }

  public boolean isInLeftSide() {
    // Only side key 1 is left; the default 0 or any other value is not.
    return sideKey == 1;
  }

  public void setInternalId(int internalId) {
    this.internalId = internalId;
  }

  public boolean isNoShow() {
    return isNoShow;
  }

  public boolean isLate() {
    return this.late;
  }

}

/*
 * A match report holding both sides, read from side_1 and side_2, and an anonymous voting flag.
 */
package com.lorlavo.sdk.models;

import com.google.gson.annotations.SerializedName;

public class Report {
  @SerializedName("side_1") private Side side1;
  @SerializedName("side_2") private Side side2;
  private boolean anonymousVoting;

  public boolean isAnonymousVoting() {
    return anonymousVoting;
  }

  public Side getSide1() {
    return side1;
  }

  public Side getSide2() {
    return side2;
  }

  public int getMyPoints() {
    // Scans side1 then side2 and returns the points of the first player who is the current user,
    // or -1; every player must have a user.
    for(Player player : side1.getPlayers()) {
      if (player.getUser().isMyself()) {
        return player.getPoints();
      }
    }
    for(Player player : side2.getPlayers()) {
      if (player.getUser().isMyself()) {
        return player.getPoints();
      }
    }
    return -1;
  }
}

/*
 * Holds a user's suggested score for both sides, read from side_1 and side_2.
 */
package com.lorlavo.sdk.models;

import com.google.gson.annotations.SerializedName;

public class ScoreSuggestions {
  private User user;
  @SerializedName("side_1") private Side side1;
  @SerializedName("side_2") private Side side2;

  public User getUser() {
    return user;
  }

  public Side getSide1() {
    return side1;
  }

  public Side getSide2() {
    return side2;
  }

  public String uiScore() {
    // Scores 3 and 1 give "3 - 1"; a null score shows as empty, giving " - 1".
    return String.format("%s - %s", side1.uiScore(), side2.uiScore());
  }

}

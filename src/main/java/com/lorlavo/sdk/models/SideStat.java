package com.lorlavo.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one stat's values for side_1 and side_2, with bar helpers clamping each to 5..100.
 */
public class SideStat {
  @SerializedName("side_1") private float side1;
  @SerializedName("side_2") private float side2;

  public float getSide2() {
    return side2;
  }

  public float getSide1() {
    return side1;
  }

  public float getSide1ForBar() {
    // Same mapping as Player.getLevelBar in float: 40 gives 20, and 25 or less gives 5.
    return Math.min(100,Math.max(5,Math.round(((side1 - 25) / 75) * 100)));
  }

  public float getSide2ForBar() {
    return Math.min(100,Math.max(5,Math.round(((side2 - 25) / 75) * 100)));
  }
}

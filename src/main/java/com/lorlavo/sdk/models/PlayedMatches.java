/*
 * Holds an array of played Match objects, stored and returned unchanged.
 */
package com.lorlavo.sdk.models;

public class PlayedMatches {
  private Match[] playedMatches;

  public PlayedMatches(Match[] playedMatches) {
    this.playedMatches = playedMatches;
  }

  public Match[] getPlayedMatches() {
    return playedMatches;
  }
}

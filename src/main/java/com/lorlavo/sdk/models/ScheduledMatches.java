/*
 * Holds an array of scheduled Match objects, stored and returned unchanged.
 */
package com.lorlavo.sdk.models;

public class ScheduledMatches {
  private Match[] scheduledMatches;

  public ScheduledMatches(Match[] scheduledMatches) {
    this.scheduledMatches = scheduledMatches;
  }

  public Match[] getScheduledMatches() {
    return scheduledMatches;
  }
}

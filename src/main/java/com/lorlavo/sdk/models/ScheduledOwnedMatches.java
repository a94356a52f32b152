/*
 * Same shape as ScheduledMatches, also keyed scheduledMatches, holding a separate Match array.
 */
package com.lorlavo.sdk.models;

public class ScheduledOwnedMatches {
  private Match[] scheduledMatches;

  public ScheduledOwnedMatches(Match[] scheduledMatches) {
    this.scheduledMatches = scheduledMatches;
  }

  public Match[] getScheduledMatches() {
    return scheduledMatches;
  }
}

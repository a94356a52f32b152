/*
 * Permission flags for the current user on a player slot, boxed so a flag absent from the JSON
 * stays null; callers that unbox must handle that.
 */
package com.lorlavo.sdk.models;

public class PlayerMe {
  private Boolean canRemove;
  private Boolean canChangeSide;
  private Boolean canChangeRole;
  private Boolean canSubscribe;
  private Boolean canReplace;

  public Boolean canRemove() {
    return canRemove ;
  }

  public Boolean canChangeSide() {
    return canChangeSide;
  }

  public Boolean canChangeRole() {
    return canChangeRole;
  }

  public Boolean getCanSubscribe() {
    return canSubscribe;
  }

  public Boolean canReplace() {
    return canReplace;
  }
}

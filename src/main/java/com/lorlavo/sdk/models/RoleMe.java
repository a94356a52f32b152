/*
 * Holds the current user's favorite flag for a role, false when absent.
 */
package com.lorlavo.sdk.models;

public class RoleMe {
  private boolean favorite;

  public boolean isFavorite() {
    return favorite;
  }
}

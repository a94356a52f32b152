/*
 * Pairs a label with an array of Setting entries, stored and returned as the same array reference.
 */
package com.lorlavo.sdk.models;

public class NotificationSettings {
  private String label;
  private Setting[] preferences;

  public NotificationSettings(String label, Setting[] preferences) {
    this.label = label;
    this.preferences = preferences;
  }

  public String getLabel() {
    return label;
  }

  public Setting[] getPreferences() {
    return preferences;
  }
}

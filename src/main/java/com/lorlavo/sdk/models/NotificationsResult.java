/*
 * A Result subtype carrying an array of NotificationSettings groups; the getter returns the very
 * array passed to the constructor.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class NotificationsResult extends Result {
  private NotificationSettings[] notificationSettings;

  public NotificationsResult(NotificationSettings[] notificationSettings) {
    this.notificationSettings = notificationSettings;
  }

  public NotificationSettings[] getNotificationSettings() {
    return notificationSettings;
  }
}

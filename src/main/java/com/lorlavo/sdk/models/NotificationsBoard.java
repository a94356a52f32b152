/*
 * Wraps a single Board, set in the constructor and exposed by its getter.
 */
package com.lorlavo.sdk.models;

public class NotificationsBoard {
  private Board notificationBoard;

  public NotificationsBoard(Board notificationBoard) {
    this.notificationBoard = notificationBoard;
  }

  public Board getNotificationBoard() {
    return notificationBoard;
  }
}

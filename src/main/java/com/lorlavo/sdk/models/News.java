/*
 * Holds a news prompt: title and text, confirm and cancel labels, and two flags. Every value is
 * set once through the constructor and only read afterwards.
 */
package com.lorlavo.sdk.models;

public class News {

  private String title;
  private String description;
  /**
   * Stored as given, not derived from whether confirm or cancel are set.
   */
  private boolean hasActions;
  private String confirm;
  private String cancel;
  private boolean hasLogIn;

  public News(String title, String description, boolean hasActions, String confirm, String cancel, boolean hasLogIn) {
    this.title = title;
    this.description = description;
    this.hasActions = hasActions;
    this.confirm = confirm;
    this.cancel = cancel;
    this.hasLogIn = hasLogIn;
  }

  public boolean hasActions() {
    return hasActions;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getConfirm() {
    return confirm;
  }

  public String getCancel() {
    return cancel;
  }

  public boolean hasLogIn() {
    return hasLogIn;
  }
}

/*
 * Error body with numeric code, message and a PermissionSteps payload under data; fields are only
 * read.
 */
package com.lorlavo.sdk.models;

public class PermissionError {
  private int code;
  private String message;
  private PermissionSteps data;

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public PermissionSteps getData() {
    return data;
  }

}

/*
 * Holds step names in steps; the constants are the names a step can be compared against, and
 * nothing here checks that steps holds only these.
 */
package com.lorlavo.sdk.models;

public class PermissionSteps {
  public static final String STEP_LOCATION_TOS = "location_tos";
  public static final String STEP_PHONE = "phone";
  public static final String STEP_PHONE_VERIFICATION = "phone_verification";
  public static final String STEP_EMAIL = "email";
  public static final String STEP_EMAIL_VERIFICATION = "email_verification";
  public static final String STEP_PROFILE = "profile";

  private String[] steps;

  public String[] getSteps() {
    return steps;
  }

}

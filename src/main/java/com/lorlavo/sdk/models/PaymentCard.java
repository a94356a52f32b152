/*
 * Holds a card's number and validity flag, which have no setters, plus an error message, an
 * editable flag and a token set by callers.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.validators.TextValidator;

public class PaymentCard {
  private String number;
  private String error;
  private boolean isValid;
  private boolean editable;
  private String stripeToken;

  public void setError(String error) {
    this.error = error;
  }

  public boolean hasError() {
    // Any error text that TextValidator.isEmpty rejects counts as an error, so clearing one needs
    // text that check accepts as empty.
    return !TextValidator.isEmpty(error);
  }

  public String getError() {
    return error;
  }

  public String getNumber() {
    return number;
  }

  public boolean isValid() {
    return isValid;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public boolean isEditable() {
    return editable;
  }

  public void setStripeToken(String stripeToken) {
    this.stripeToken = stripeToken;
  }

  public String getStripeToken() {
    return stripeToken;
  }
}

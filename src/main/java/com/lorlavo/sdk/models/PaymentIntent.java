/*
 * A Result carrying a payment intent's id and client secret; both fields are public and can be set
 * directly.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class PaymentIntent extends Result {
  public String paymentIntentClientSecret;
  public String paymentIntentId;

  public String getPaymentIntentClientSecret() {
    return this.paymentIntentClientSecret;
  }

  public String getPaymentIntentId() {
    return this.paymentIntentId;
  }

}

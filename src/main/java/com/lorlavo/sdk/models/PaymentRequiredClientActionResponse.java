/*
 * An ApiError variant whose data field carries a PaymentIntent read from JSON.
 */
package com.lorlavo.sdk.models;

public class PaymentRequiredClientActionResponse extends ApiError{

  private PaymentIntent data;

  public PaymentIntent getData() {
    return data;
  }
}

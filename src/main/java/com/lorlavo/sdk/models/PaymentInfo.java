/*
 * Describes a checkout with items, total and an optional coupon plus coupon error, converted to
 * and from JSON with a plain Gson. getItems lists the coupon as an extra item without touching the
 * stored items.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentInfo extends Result {
  private String title;
  private String description;
  private MoneyAmount[] items;
  private MoneyAmount total;
  private MoneyAmount coupon;
  private String couponError;

  private String stripePaymentIntentId;

  /**
   * Package-private, and nothing here recomputes the total from items or coupon.
   */
  void setTotal(MoneyAmount total) {
    this.total = total;
  }

  public PaymentInfo() {
  }

  public String getTitle() {
    return this.title;
  }

  public String getDescription() {
    return this.description;
  }

  public MoneyAmount[] getItems() {
    // Without a coupon the stored array itself is returned, so caller edits reach this object;
    // with one, items must be non-null because Arrays.asList rejects a null array.
    if (coupon == null) return this.items;
    List<MoneyAmount> MoneyAmountList = new ArrayList<>();
    MoneyAmountList.addAll(Arrays.asList(this.items));

    // The coupon is appended as an extra line item
    MoneyAmount moneyAmount = new MoneyAmount();
    // Copies four coupon fields into a new MoneyAmount, so two items plus a coupon give a
    // three-element array with the copy last.
    moneyAmount.setAmount(coupon.getAmount());
    moneyAmount.setCurrency(coupon.getCurrency());
    moneyAmount.setCurrencySymbol(coupon.getCurrencySymbol());
    moneyAmount.setDescription(coupon.getDescription());
    MoneyAmountList.add(moneyAmount);
    MoneyAmount[] moneyAmounts = new MoneyAmount[MoneyAmountList.size()];
    MoneyAmountList.toArray(moneyAmounts);
    return moneyAmounts;
  }

  public MoneyAmount getTotal() {
    return total;
  }

  public void setCoupon(MoneyAmount coupon) {
    this.coupon = coupon;
  }

  public MoneyAmount getCoupon() {
    return coupon;
  }

  public boolean hasCoupon() {
    // Also true when only a coupon error is set and coupon is null.
    return hasCouponError() || this.coupon != null;
  }

  public boolean hasCouponError() {
    return !TextValidator.isEmpty(couponError);
  }

  public void setCouponError(String couponError) {
    this.couponError = couponError;
  }

  public String getCouponError() {
    return couponError;
  }

  public static PaymentInfo fromJson(String json) {
    // Uses a new default Gson, unlike Player, which uses BaseApi.getGson().
    return new Gson().fromJson(json, PaymentInfo.class);
  }

  public String toJson() {
    return new Gson().toJson(this);
  }

  public void setStripePaymentIntentId(String stripePaymentIntentId) {
    this.stripePaymentIntentId = stripePaymentIntentId;
  }

  public boolean hasStripePaymentIntentId() {
    // Null and empty ids both count as absent, so "" gives false.
    return stripePaymentIntentId != null && stripePaymentIntentId.length() > 0;
  }

  public String getStripePaymentIntentId() {
    return stripePaymentIntentId;
  }
}

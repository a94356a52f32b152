/*
 * One payment history entry read from JSON, with derived flags and two display helpers. hasMatch
 * and hasInvoice answer from matchId and invoiceUrl, not from the boolean fields of the same
 * names.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.validators.TextValidator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaymentLog {
  private boolean hasMatch;
  private String title;
  private boolean hasInvoice;
  private String description;
  private String currency;
  private String currencySymbol;
  private Date createdAt;
  private double amount;
  private int matchId;
  private String invoiceUrl;

  public String getInvoiceUrl() {
    return invoiceUrl;
  }

  public int getMatchId() {
    return matchId;
  }

  public boolean hasMatch() {
    // Only a positive id counts, so the default 0 means no match.
    return this.matchId > 0;
  }

  public boolean hasInvoice() {
    return !TextValidator.isEmpty(invoiceUrl);
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getCurrency() {
    return currency;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public double getAmount() {
    return amount;
  }

  public String uiPrice() {
    // Only a default branch exists, so every currency, including null, takes the same format.
    switch(String.valueOf(getCurrency())) {
      default:
        // Uses the default locale, so 12.5 with symbol "$" gives "$ 12.50" or "$ 12,50".
        return String.format(Locale.getDefault(), "%s %.2f", currencySymbol, amount);
    }
  }

  public String uiDate() {
    // Day and full month name in the default locale, such as "5 March"; createdAt must be set.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    simpleDateFormat.applyPattern("d MMMM");
    return simpleDateFormat.format(createdAt);
  }

}

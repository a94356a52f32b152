/*
 * Binds the collapsed form of an invoice card whose root is a CardView, exposing an expand_invoice
 * button and three texts: invoice_description, invoice_subtitle and tv. inflate builds the card
 * from row_invoice_card_collapsed and passes it to bind, and bind can also wrap a card built
 * elsewhere. All four children are required, and bind returns only after each has been found.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowInvoiceCardCollapsedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton expandInvoice;

  @NonNull
  public final TextView invoiceDescription;

  @NonNull
  public final TextView invoiceSubtitle;

  @NonNull
  public final TextView tv;

  private RowInvoiceCardCollapsedBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton expandInvoice, @NonNull TextView invoiceDescription,
      @NonNull TextView invoiceSubtitle, @NonNull TextView tv) {
    this.rootView = rootView;
    this.expandInvoice = expandInvoice;
    this.invoiceDescription = invoiceDescription;
    this.invoiceSubtitle = invoiceSubtitle;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInvoiceCardCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInvoiceCardCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add is done here by hand; the
    // inflater gets the parent only to build the root's layout params.
    View root = inflater.inflate(R.layout.row_invoice_card_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInvoiceCardCollapsedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run expand_invoice, invoice_description, invoice_subtitle, then tv; a break leaves
    // id on the failing one, so with only tv absent the thrown message ends in id/tv.
    missingId: {
      id = R.id.expand_invoice;
      AppCompatButton expandInvoice = ViewBindings.findChildViewById(rootView, id);
      if (expandInvoice == null) {
        break missingId;
      }

      id = R.id.invoice_description;
      TextView invoiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDescription == null) {
        break missingId;
      }

      id = R.id.invoice_subtitle;
      TextView invoiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSubtitle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; otherwise a ClassCastException is
      // thrown instead of the missing-view exception.
      return new RowInvoiceCardCollapsedBinding((CardView) rootView, expandInvoice,
          invoiceDescription, invoiceSubtitle, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

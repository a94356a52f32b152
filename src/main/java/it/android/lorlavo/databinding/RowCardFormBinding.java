/*
 * Turns the card form row layout into an object with direct references to its error text, card
 * input widget and title. Both inflate overloads build the view tree and pass the root to bind,
 * and bind also works on a root inflated elsewhere. Because both paths share that one lookup, a
 * layout that lacks any of the three ids fails the same way, with the missing id named.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.view.CardInputWidget;

import it.android.lorlavo.R;

public final class RowCardFormBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout whose top
   * element is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardError;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final TextView cardTitle;

  private RowCardFormBinding(@NonNull LinearLayout rootView, @NonNull TextView cardError,
      @NonNull CardInputWidget cardInputWidget, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardError = cardError;
    this.cardInputWidget = cardInputWidget;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form of the call below. With a null parent, the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. The attach flag given to
    // the inflater is always false, so the value returned here is always the row's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.row_card_form, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCardFormBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before it searches. When a lookup returns null, the break leaves the block
    // with id still naming that view, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.card_error;
      TextView cardError = ViewBindings.findChildViewById(rootView, id);
      if (cardError == null) {
        break missingId;
      }

      id = R.id.card_input_widget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      return new RowCardFormBinding((LinearLayout) rootView, cardError, cardInputWidget, cardTitle);
    }
    // Reached only through a break. A missing card_title is reported as "Missing required view
    // with ID: it.android.lorlavo:id/card_title" rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

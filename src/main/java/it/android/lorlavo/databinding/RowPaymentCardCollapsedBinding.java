/*
 * Wraps the row_payment_card_collapsed layout, a CardView root with a description, subtitle, title
 * and an expandCard button, so callers use typed fields instead of lookups. Both inflate methods
 * funnel into bind, which checks the four children in order and throws on the first absent one.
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

/**
 * View Binding para {@code row_payment_card_collapsed.xml}
 */
public final class RowPaymentCardCollapsedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  /**
   * Typed as AppCompatButton, so click handling can be attached without a cast.
   */
  @NonNull
  public final AppCompatButton expandCard;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private RowPaymentCardCollapsedBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull AppCompatButton expandCard,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.expandCard = expandCard;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentCardCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the parent supplies layout parameters only, then adds the root
   * itself when asked. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RowPaymentCardCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_payment_card_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentCardCollapsedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is assigned before every lookup so that, after a break, it names the first child that
    // was not found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expandCard;
      AppCompatButton expandCard = ViewBindings.findChildViewById(rootView, id);
      if (expandCard == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws ClassCastException
      // here.
      return new RowPaymentCardCollapsedBinding((CardView) rootView, description, expandCard,
          subtitle, title);
    }
    // Builds the exception message from the resource name of the missing id rather than its raw
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

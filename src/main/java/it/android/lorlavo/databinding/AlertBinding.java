/*
 * Binds the alert layout, whose root is an InfoView, to typed fields for that root, a close button
 * and a text view. Instances come only from bind, which the inflate overloads call after inflating
 * the layout, and bind throws if either child ID is absent.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.widgets.InfoView;

public final class AlertBinding implements ViewBinding {
  @NonNull
  private final InfoView rootView;

  /**
   * Same object as rootView: the root itself fills this role, so no lookup is done for it and it
   * can never be reported missing.
   */
  @NonNull
  public final InfoView alert;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView textView6;

  private AlertBinding(@NonNull InfoView rootView, @NonNull InfoView alert,
      @NonNull AppCompatImageButton close, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.alert = alert;
    this.close = close;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public InfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not an InfoView fails with
      // ClassCastException before any ID is checked.
      InfoView alert = (InfoView) rootView;

      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new AlertBinding((InfoView) rootView, alert, close, textView6);
    }
    // id holds whichever of close or textView6 was not found first, so the exception names that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

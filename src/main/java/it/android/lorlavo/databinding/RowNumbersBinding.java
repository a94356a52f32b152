/*
 * Binds the row_numbers layout, whose single required child is the TextView with id number under a
 * ConstraintLayout root.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView number;

  private RowNumbersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView number) {
    this.rootView = rootView;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching follows explicitly and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNumbersBinding bind(@NonNull View rootView) {
    // Because there is only one view, no labeled block is needed; R.id.number is used directly in
    // both the lookup and the error path.
    TextView number = ViewBindings.findChildViewById(rootView, R.id.number);
    if (number == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.number);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new RowNumbersBinding((ConstraintLayout) rootView, number);
  }
}

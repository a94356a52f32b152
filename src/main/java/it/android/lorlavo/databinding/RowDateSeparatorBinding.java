/*
 * Wraps a date separator row whose layout exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate builds the row and bind only checks the root for null and casts
 * it.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.android.lorlavo.R;

public final class RowDateSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowDateSeparatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDateSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDateSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing. The optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.row_date_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDateSeparatorBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only failure reported by name. It
    // turns a null root into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new RowDateSeparatorBinding((ConstraintLayout) rootView);
  }
}

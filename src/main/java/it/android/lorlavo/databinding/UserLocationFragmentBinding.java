/*
 * Binds the user location layout, whose root is a ConstraintLayout and which has no child views
 * kept, so the binding holds only that root; inflate builds the layout and hands it to bind, which
 * checks for null and casts.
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

public final class UserLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UserLocationFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root while the
    // addView below does any attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLocationFragmentBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserLocationFragmentBinding((ConstraintLayout) rootView);
  }
}

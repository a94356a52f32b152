/*
 * Binds the row_users_enrolled_by_you layout: inflate builds the view tree, and bind looks up the
 * one required child, fl, and wraps it with the root in a binding. If the child is missing, bind
 * throws instead of returning a partial binding.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * Binding for row_users_enrolled_by_you: a LinearLayout root and the FrameLayout fl.
 */
public final class RowUsersEnrolledByYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FrameLayout fl;

  private RowUsersEnrolledByYouBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUsersEnrolledByYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUsersEnrolledByYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so the parent only supplies layout params, and addView
    // does the attaching. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_users_enrolled_by_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUsersEnrolledByYouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RowUsersEnrolledByYouBinding((LinearLayout) rootView, fl);
    }
    // Breaking out of the labelled block leaves id set to the failed lookup, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

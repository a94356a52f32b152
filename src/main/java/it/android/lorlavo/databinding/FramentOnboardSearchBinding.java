/*
 * Wraps a layout whose only bound child is an included row, exposing it as a nested
 * RowEmptyGradesBinding instead of a raw view. bind finds that included view by id, then binds it
 * with the row's own binding class.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class FramentOnboardSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding, so callers reach the row's views through empty and not through this
   * class.
   */
  @NonNull
  public final RowEmptyGradesBinding empty;

  private FramentOnboardSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowEmptyGradesBinding empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentOnboardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentOnboardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frament_onboard_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentOnboardSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // Typed as plain View because the nested binding, not this class, determines what the
      // included root must be.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for ids inside the row, which
      // propagates unchanged from here.
      RowEmptyGradesBinding binding_empty = RowEmptyGradesBinding.bind(empty);

      return new FramentOnboardSearchBinding((ConstraintLayout) rootView, binding_empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

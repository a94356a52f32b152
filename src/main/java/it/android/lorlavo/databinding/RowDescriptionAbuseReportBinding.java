/*
 * Binds the abuse report description row, whose root is itself a TextInputLayout containing one
 * TextInputEditText. inflate creates the row and bind performs a single lookup, for the
 * description field, then reuses the root as the wrapper. The wrapper therefore needs no id of its
 * own, and the only named failure is a missing description.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public final class RowDescriptionAbuseReportBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText description;

  /**
   * Always the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final TextInputLayout wrapper;

  private RowDescriptionAbuseReportBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText description, @NonNull TextInputLayout wrapper) {
    this.rootView = rootView;
    this.description = description;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDescriptionAbuseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDescriptionAbuseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned binding wraps the TextInputLayout root and
    // not the parent.
    View root = inflater.inflate(R.layout.row_description_abuse_report, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDescriptionAbuseReportBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The id constant comes from a library's resource class. The lookup matches only the
      // integer, so the edit text must carry that value to be found.
      id = com.stripe.android.payments.R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Not looked up: the root is cast straight to the wrapper type. A root of any other type
      // throws ClassCastException here, not the missing-view error.
      TextInputLayout wrapper = (TextInputLayout) rootView;

      return new RowDescriptionAbuseReportBinding((TextInputLayout) rootView, description, wrapper);
    }
    // Only the description lookup can break out of the block, so id here always holds that library
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

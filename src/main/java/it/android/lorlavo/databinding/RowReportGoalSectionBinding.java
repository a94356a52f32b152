/*
 * Binds the row_report_goal_section layout, whose root is itself a TextView. The holder therefore
 * exposes that single view twice, as the root and as the text field. No child lookups happen, so
 * bind can fail only on a null root or a root that is not a TextView.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.android.lorlavo.R;

public final class RowReportGoalSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private RowReportGoalSectionBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReportGoalSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReportGoalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_report_goal_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReportGoalSectionBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-id missing-view error that other bindings raise,
    // because nothing else here is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field text is the root view itself rather than a child, so rootView and text point to
    // the same object. A cast failure shows up here as a ClassCastException.
    TextView text = (TextView) rootView;

    return new RowReportGoalSectionBinding((TextView) rootView, text);
  }
}

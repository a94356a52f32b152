/*
 * Binds the row_stats layout, a ConstraintLayout root with two TextViews, two ProgressBars, a
 * separator TextView and an ImageView, into one object with a final field for each. Both inflate
 * overloads end in bind, which resolves all six children in a fixed order and builds the binding.
 * A missing child makes bind throw a NullPointerException naming it. The IDs and types match
 * RowStatisticsBinding; only the inflated layout differs.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * Only bind creates instances through the private constructor, so each of the six child fields is
 * non-null once the object exists.
 */
public final class RowStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pnumber1;

  @NonNull
  public final TextView pnumber2;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final TextView separator;

  @NonNull
  public final ImageView stats;

  private RowStatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pnumber1,
      @NonNull TextView pnumber2, @NonNull ProgressBar progress1, @NonNull ProgressBar progress2,
      @NonNull TextView separator, @NonNull ImageView stats) {
    this.rootView = rootView;
    this.pnumber1 = pnumber1;
    this.pnumber2 = pnumber2;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.separator = separator;
    this.stats = stats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own ConstraintLayout. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.row_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it names the first child not found in
    // the order pnumber1, pnumber2, progress1, progress2, separator, stats. With pnumber1 and
    // separator both absent, pnumber1 is reported.
    missingId: {
      id = R.id.pnumber1;
      TextView pnumber1 = ViewBindings.findChildViewById(rootView, id);
      if (pnumber1 == null) {
        break missingId;
      }

      id = R.id.pnumber2;
      TextView pnumber2 = ViewBindings.findChildViewById(rootView, id);
      if (pnumber2 == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stats;
      ImageView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // Runs only after all six children are found. The root must be a ConstraintLayout for this
      // cast.
      return new RowStatsBinding((ConstraintLayout) rootView, pnumber1, pnumber2, progress1,
          progress2, separator, stats);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

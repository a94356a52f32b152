/*
 * Binds the row_statistics layout, a ConstraintLayout root with two TextViews, two ProgressBars, a
 * separator TextView and an ImageView, into one object with a final field for each. Both inflate
 * overloads end in bind, which looks up all six children in a fixed order before building the
 * binding. If any lookup fails, bind throws a NullPointerException naming that view.
 * RowStatsBinding uses the same six IDs and types but inflates row_stats.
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
 * Fields are set once by the private constructor, which only bind calls after every lookup has
 * succeeded, so none of them is null.
 */
public final class RowStatisticsBinding implements ViewBinding {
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

  private RowStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pnumber1,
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
  public static RowStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the root is returned outside any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root stays the ConstraintLayout that bind casts. Attaching
    // is done next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order pnumber1, pnumber2, progress1, progress2, separator, stats, with id
    // set before each. A break therefore leaves id at the first missing child; if progress2 and
    // stats were both absent, progress2 would be reported.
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

      // Reached only when all six lookups succeed; the view passed in must be a ConstraintLayout
      // or the cast throws.
      return new RowStatisticsBinding((ConstraintLayout) rootView, pnumber1, pnumber2, progress1,
          progress2, separator, stats);
    }
    // Converts the failing numeric ID to its resource name so the message tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the row_stats_level layout: two progress bars, two text
 * views and an image view under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks each view up by id in the order pb1, pb2, pnumber1, pnumber2, stats. If any of them cannot
 * be found, bind throws a NullPointerException naming the first missing id. All fields are final,
 * so a binding keeps pointing at the views bind found.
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

public final class RowStatsLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final TextView pnumber1;

  @NonNull
  public final TextView pnumber2;

  @NonNull
  public final ImageView stats;

  private RowStatsLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pb1,
      @NonNull ProgressBar pb2, @NonNull TextView pnumber1, @NonNull TextView pnumber2,
      @NonNull ImageView stats) {
    this.rootView = rootView;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pnumber1 = pnumber1;
    this.pnumber2 = pnumber2;
    this.stats = stats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatsLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatsLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params that suit that
    // container; attaching is a separate step, so bind sees the same root either way. If
    // attachToParent is true, parent must not be null, or the addView call below throws.
    View root = inflater.inflate(R.layout.row_stats_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatsLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.pb1;
      ProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      ProgressBar pb2 = ViewBindings.findChildViewById(rootView, id);
      if (pb2 == null) {
        break missingId;
      }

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

      id = R.id.stats;
      ImageView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new RowStatsLevelBinding((ConstraintLayout) rootView, pb1, pb2, pnumber1, pnumber2,
          stats);
    }
    // Reached only through a break, so id still holds the constant whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

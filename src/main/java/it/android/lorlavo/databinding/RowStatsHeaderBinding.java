/*
 * Binds the row_stats_header layout, a ConstraintLayout root holding three TextViews, into an
 * object with one final field per text view. Both inflate overloads inflate the layout and hand it
 * to bind, which finds each child by ID and either returns the completed binding or throws naming
 * the first child it could not find.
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

public final class RowStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftTeam;

  @NonNull
  public final TextView rightTeam;

  @NonNull
  public final TextView vs;

  private RowStatsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftTeam,
      @NonNull TextView rightTeam, @NonNull TextView vs) {
    this.rootView = rootView;
    this.leftTeam = leftTeam;
    this.rightTeam = rightTeam;
    this.vs = vs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the ConstraintLayout root; attaching is done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_stats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as left_team, right_team, then vs, with id updated before each. A break leaves
    // id on the first missing child; if right_team and vs were both absent, right_team would be
    // reported.
    missingId: {
      id = R.id.left_team;
      TextView leftTeam = ViewBindings.findChildViewById(rootView, id);
      if (leftTeam == null) {
        break missingId;
      }

      id = R.id.right_team;
      TextView rightTeam = ViewBindings.findChildViewById(rootView, id);
      if (rightTeam == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, otherwise this cast throws.
      return new RowStatsHeaderBinding((ConstraintLayout) rootView, leftTeam, rightTeam, vs);
    }
    // Resolves the failing ID to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

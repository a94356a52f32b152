/*
 * Binds a row_scorer layout: a ConstraintLayout root holding a scorer name and two point text
 * views, one for the left player and one for the right. inflate builds the tree and delegates to
 * bind. bind looks up the children in field order and stops at the first missing one. A successful
 * bind returns an instance whose public final fields can be read directly instead of calling
 * findViewById again.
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

public final class RowScorerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointsPlayerLeft;

  @NonNull
  public final TextView pointsPlayerRight;

  @NonNull
  public final TextView scorerName;

  private RowScorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pointsPlayerLeft, @NonNull TextView pointsPlayerRight,
      @NonNull TextView scorerName) {
    this.rootView = rootView;
    this.pointsPlayerLeft = pointsPlayerLeft;
    this.pointsPlayerRight = pointsPlayerRight;
    this.scorerName = scorerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for LayoutParams. Attaching happens through the explicit
    // addView, which dereferences parent and so requires it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_scorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScorerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run left points, right points, then scorer name. If both point views are absent,
      // the exception names points_player_left, because the block exits at the first failure.
      id = R.id.points_player_left;
      TextView pointsPlayerLeft = ViewBindings.findChildViewById(rootView, id);
      if (pointsPlayerLeft == null) {
        break missingId;
      }

      id = R.id.points_player_right;
      TextView pointsPlayerRight = ViewBindings.findChildViewById(rootView, id);
      if (pointsPlayerRight == null) {
        break missingId;
      }

      id = R.id.scorer_name;
      TextView scorerName = ViewBindings.findChildViewById(rootView, id);
      if (scorerName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last. A wrong root type therefore surfaces as
      // ClassCastException only when all three children exist.
      return new RowScorerBinding((ConstraintLayout) rootView, pointsPlayerLeft, pointsPlayerRight,
          scorerName);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row_scoring_players layout: a ConstraintLayout root containing an ImageView and two
 * LinearLayout containers on the left and right. inflate creates the tree and passes it to bind.
 * bind finds ball, left and right in that order. It throws with the first missing id's resource
 * name, or returns an instance holding all three plus the root.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowScoringPlayersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ball;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout right;

  private RowScoringPlayersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ball,
      @NonNull LinearLayout left, @NonNull LinearLayout right) {
    this.rootView = rootView;
    this.ball = ball;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScoringPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScoringPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only shapes LayoutParams. attachToParent set to
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_scoring_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScoringPlayersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ball;
      ImageView ball = ViewBindings.findChildViewById(rootView, id);
      if (ball == null) {
        break missingId;
      }

      id = R.id.left;
      // findChildViewById is generic, so a view with this id that is not a LinearLayout throws
      // ClassCastException on assignment rather than taking the missing-view path.
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Only after ball, left and right are all found is the root cast and the binding built.
      return new RowScoringPlayersBinding((ConstraintLayout) rootView, ball, left, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

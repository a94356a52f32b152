/*
 * Exposes the RecyclerView rv_group and the TextView vote_group from the row_group_vote layout,
 * whose root is a ConstraintLayout. inflate builds the tree, and bind looks up the two IDs in that
 * order. bind builds the holder only if both exist and otherwise throws a NullPointerException
 * named after the first absent ID.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowGroupVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView voteGroup;

  private RowGroupVoteBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGroup,
      @NonNull TextView voteGroup) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
    this.voteGroup = voteGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_group_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_group;
      // The RecyclerView is only located here; nothing in this class sets an adapter or layout
      // manager on it, so the caller must supply them.
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.vote_group;
      TextView voteGroup = ViewBindings.findChildViewById(rootView, id);
      if (voteGroup == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast throws ClassCastException if the
      // view is not a ConstraintLayout.
      return new RowGroupVoteBinding((ConstraintLayout) rootView, rvGroup, voteGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

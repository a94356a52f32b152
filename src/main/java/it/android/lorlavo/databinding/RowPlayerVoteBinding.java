/*
 * Binds the row_player_vote layout. inflate creates the tree without attaching it, adds it to the
 * parent only on request, and hands the root to bind. bind looks up nine required children by id
 * in a fixed order and returns a holder with final fields, or throws naming the first missing id.
 * The fields include a seek bar and a vote text alongside name, picture and role. The root is
 * exposed only through getRoot and must be a ConstraintLayout for the cast in bind.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowPlayerVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clVote and user are two separate child ConstraintLayouts found by id; neither one is the root.
   */
  @NonNull
  public final ConstraintLayout clVote;

  @NonNull
  public final ImageView late;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noshow;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView role;

  /**
   * The view with id seek_bar must be an AppCompatSeekBar or a subclass, or the generic lookup's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ConstraintLayout user;

  @NonNull
  public final TextView vote;

  private RowPlayerVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVote, @NonNull ImageView late, @NonNull TextView name,
      @NonNull TextView noshow, @NonNull ImageView picture, @NonNull TextView role,
      @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout user, @NonNull TextView vote) {
    this.rootView = rootView;
    this.clVote = clVote;
    this.late = late;
    this.name = name;
    this.noshow = noshow;
    this.picture = picture;
    this.role = role;
    this.seekBar = seekBar;
    this.user = user;
    this.vote = vote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the row's root, not the parent. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_player_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerVoteBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // Lookups stop at the first null. If seek_bar is missing, id holds R.id.seek_bar, user and
    // vote are never searched, and the exception names seek_bar.
    missingId: {
      id = R.id.cl_vote;
      ConstraintLayout clVote = ViewBindings.findChildViewById(rootView, id);
      if (clVote == null) {
        break missingId;
      }

      id = R.id.late;
      ImageView late = ViewBindings.findChildViewById(rootView, id);
      if (late == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noshow;
      TextView noshow = ViewBindings.findChildViewById(rootView, id);
      if (noshow == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.user;
      ConstraintLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.vote;
      TextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root of another type throws
      // ClassCastException rather than the missing-view message.
      return new RowPlayerVoteBinding((ConstraintLayout) rootView, clVote, late, name, noshow,
          picture, role, seekBar, user, vote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

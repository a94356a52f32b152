/*
 * Binds the row_player_vote_dialog layout. The inflate overloads build the tree, optionally add it
 * to a parent, and pass the root to bind. bind finds six required children by id in a fixed order,
 * then returns a holder with final fields or throws naming the first missing id. The root is not
 * one of the fields; it is reached through getRoot and must be a ConstraintLayout for the cast in
 * bind.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

public final class RowPlayerVoteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView role;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout user;

  /**
   * The generic lookup is assigned to a MaterialSpinner, so the view with id warnings must be that
   * class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MaterialSpinner warnings;

  private RowPlayerVoteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ImageView picture, @NonNull TextView role, @NonNull View separator,
      @NonNull ConstraintLayout user, @NonNull MaterialSpinner warnings) {
    this.rootView = rootView;
    this.name = name;
    this.picture = picture;
    this.role = role;
    this.separator = separator;
    this.user = user;
    this.warnings = warnings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerVoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerVoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row's root rather than the parent. addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_player_vote_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerVoteDialogBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // Lookups stop at the first null. If role is missing, id holds R.id.role, separator, user and
    // warnings are never searched, and the exception names role.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.user;
      ConstraintLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.warnings;
      MaterialSpinner warnings = ViewBindings.findChildViewById(rootView, id);
      if (warnings == null) {
        break missingId;
      }

      // The root is cast only here, after the six lookups succeed. Any other root type fails with
      // ClassCastException rather than the missing-view message.
      return new RowPlayerVoteDialogBinding((ConstraintLayout) rootView, name, picture, role,
          separator, user, warnings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

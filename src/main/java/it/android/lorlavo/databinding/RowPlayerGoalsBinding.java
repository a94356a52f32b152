/*
 * Binds the row_player_goals layout. The inflate overloads build the tree, optionally add it to a
 * parent, then hand the root to bind. bind finds six required children by id in a fixed order and
 * returns a holder whose final fields point at them, or throws naming the first missing id. Every
 * field comes from a child lookup. The root is reachable only through getRoot and must be a
 * ConstraintLayout for the cast in bind.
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

public final class RowPlayerGoalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup is assigned to a MaterialSpinner, so the view carrying this id must be that
   * widget class, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final MaterialSpinner goals;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView role;

  /**
   * Typed only as View, so any widget in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout user;

  private RowPlayerGoalsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialSpinner goals,
      @NonNull TextView name, @NonNull ImageView picture, @NonNull TextView role,
      @NonNull View separator, @NonNull ConstraintLayout user) {
    this.rootView = rootView;
    this.goals = goals;
    this.name = name;
    this.picture = picture;
    this.role = role;
    this.separator = separator;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row's root rather than the parent. addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_player_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerGoalsBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // If picture is missing, id holds R.id.picture at the break. role, separator and user are then
    // never looked up, and the exception names picture.
    missingId: {
      id = R.id.goals;
      MaterialSpinner goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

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

      // The root is cast only here, after all six lookups succeed. A root of another type fails
      // with ClassCastException instead of the missing-view message.
      return new RowPlayerGoalsBinding((ConstraintLayout) rootView, goals, name, picture, role,
          separator, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated row_player layout so callers reach its child views through typed final fields
 * instead of repeated id lookups. Both inflate overloads build the tree, add it to a parent only
 * on request, and pass the root to bind. bind searches the root for each required id in a fixed
 * order. It either returns a new holder or throws, naming the first id it could not find. The root
 * also serves as playerContainer, so the layout's top element must be a ConstraintLayout.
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

import it.android.lorlavo.R;

public final class RowPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView cockade;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noshow;

  @NonNull
  public final ImageView picture;

  /**
   * Same object as the root returned by getRoot: bind fills it by casting the root, not by
   * searching the children.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView vote;

  private RowPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView cockade, @NonNull TextView goal, @NonNull TextView name,
      @NonNull TextView noshow, @NonNull ImageView picture,
      @NonNull ConstraintLayout playerContainer, @NonNull TextView role,
      @NonNull TextView separator, @NonNull TextView vote) {
    this.rootView = rootView;
    this.badge = badge;
    this.cockade = cockade;
    this.goal = goal;
    this.name = name;
    this.noshow = noshow;
    this.picture = picture;
    this.playerContainer = playerContainer;
    this.role = role;
    this.separator = separator;
    this.vote = vote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the top
    // element's layout attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the row's own root, not the parent. The
    // parent, when given, only supplies layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.row_player, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first null. If badge exists but cockade
    // does not, id still holds R.id.cockade when the block is left, so cockade is reported and the
    // later ids are never checked.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cockade;
      ImageView cockade = ViewBindings.findChildViewById(rootView, id);
      if (cockade == null) {
        break missingId;
      }

      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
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

      // A cast, not a search: a root of any other type throws ClassCastException, and only after
      // the six earlier lookups have passed.
      ConstraintLayout playerContainer = (ConstraintLayout) rootView;

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vote;
      TextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      return new RowPlayerBinding((ConstraintLayout) rootView, badge, cockade, goal, name, noshow,
          picture, playerContainer, role, separator, vote);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row_structure_actions layout, whose root is a CardView holding a LinearLayout named cl
 * and three text views: directions, follow and new_match. cv is not looked up like the other
 * fields; bind reuses the root view itself, so cv and getRoot() return the same CardView. bind
 * searches in the order cl, directions, follow, new_match. The first view missing ends bind with a
 * NullPointerException carrying its resource name.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowStructureActionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cl;

  /**
   * Same object as rootView, exposed as a public field under this name.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView directions;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView newMatch;

  private RowStructureActionsBinding(@NonNull CardView rootView, @NonNull LinearLayout cl,
      @NonNull CardView cv, @NonNull TextView directions, @NonNull TextView follow,
      @NonNull TextView newMatch) {
    this.rootView = rootView;
    this.cl = cl;
    this.cv = cv;
    this.directions = directions;
    this.follow = follow;
    this.newMatch = newMatch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStructureActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the card is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStructureActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.row_structure_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStructureActionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cl;
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // Needs no null check because it is the root passed in, cast directly. A root that is not a
      // CardView throws ClassCastException here, before the remaining lookups run.
      CardView cv = (CardView) rootView;

      id = R.id.directions;
      TextView directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.new_match;
      TextView newMatch = ViewBindings.findChildViewById(rootView, id);
      if (newMatch == null) {
        break missingId;
      }

      return new RowStructureActionsBinding((CardView) rootView, cl, cv, directions, follow,
          newMatch);
    }
    // Reached only through a break; id is the last constant assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

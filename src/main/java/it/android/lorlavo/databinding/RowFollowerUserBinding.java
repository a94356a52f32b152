/*
 * Binds the row_follower_user layout and exposes its root ConstraintLayout twice: as the private
 * root and as the public container field. It also exposes the follow button, the name text and the
 * picture image. inflate creates the tree, and bind resolves the three child IDs in order,
 * throwing a NullPointerException with the resource name of the first one it cannot find.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowFollowerUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageButton follow;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  private RowFollowerUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageButton follow,
      @NonNull TextView name, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.container = container;
    this.follow = follow;
    this.name = name;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFollowerUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFollowerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the explicit addView so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.row_follower_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFollowerUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is not looked up by ID: it is the root itself, so container and getRoot() return
      // the same object. This cast runs before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException before any missing ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.follow;
      AppCompatImageButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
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

      return new RowFollowerUserBinding((ConstraintLayout) rootView, container, follow, name,
          picture);
    }
    // Only reached through a break, so id holds the follow, name or picture ID here, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

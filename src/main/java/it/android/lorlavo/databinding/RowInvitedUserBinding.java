/*
 * Binds one row_invited_user row, exposing its root ConstraintLayout, the description and name
 * texts, the edit button, an inner user_container layout and the user_picture image. Callers
 * either inflate the layout, which ends in bind, or pass an already built view straight to bind.
 * bind checks the five children in a fixed order and returns only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class RowInvitedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageButton edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final ImageView userPicture;

  private RowInvitedUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull AppCompatImageButton edit, @NonNull TextView name,
      @NonNull ConstraintLayout userContainer, @NonNull ImageView userPicture) {
    this.rootView = rootView;
    this.description = description;
    this.edit = edit;
    this.name = name;
    this.userContainer = userContainer;
    this.userPicture = userPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInvitedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInvitedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflation never attaches by itself; the explicit addView
    // below does it, which means a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.row_invited_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInvitedUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, edit, name, user_container, user_picture; the first one not found
    // ends the block, and later ones are never checked.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // user_container is looked up as a descendant rather than taken from the root, so it is a
      // different view from getRoot() and its absence fails the bind like any other child.
      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_picture;
      ImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the layout's top element to be
      // a ConstraintLayout.
      return new RowInvitedUserBinding((ConstraintLayout) rootView, description, edit, name,
          userContainer, userPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

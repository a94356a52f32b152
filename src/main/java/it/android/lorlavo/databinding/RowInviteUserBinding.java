/*
 * Holds the views of one row_invite_user row: the root ConstraintLayout, the auto_invite and
 * invited images, the checkbox, the name text and the picture image. inflate builds the tree from
 * the layout and delegates to bind, which looks up each child in a fixed order and throws with the
 * resource name of the first missing one. The container field is not looked up but is the root
 * itself, so container and getRoot() return the same object.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowInviteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoInvite;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView invited;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  private RowInviteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoInvite, @NonNull AppCompatCheckBox checkbox,
      @NonNull ConstraintLayout container, @NonNull ImageView invited, @NonNull TextView name,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.autoInvite = autoInvite;
    this.checkbox = checkbox;
    this.container = container;
    this.invited = invited;
    this.name = name;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent;
    // the row is added below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.row_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInviteUserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the throw below, and because id is assigned
    // just before every lookup, the exception names that view. With invited and name both missing,
    // the message reports invited, the earlier of the two.
    missingId: {
      id = R.id.auto_invite;
      ImageView autoInvite = ViewBindings.findChildViewById(rootView, id);
      if (autoInvite == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out; the cast throws ClassCastException if the
      // root is some other type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.invited;
      ImageView invited = ViewBindings.findChildViewById(rootView, id);
      if (invited == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The picture field is filled from the view whose id is avatar, so the field name and the id
      // differ.
      id = R.id.avatar;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      return new RowInviteUserBinding((ConstraintLayout) rootView, autoInvite, checkbox,
          container, invited, name, picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

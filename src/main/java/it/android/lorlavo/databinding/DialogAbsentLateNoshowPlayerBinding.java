/*
 * Binds a player row layout: an avatar, a name and a role text, plus three containers (late,
 * no-show, on time) that each come with an icon, under a ConstraintLayout root. bind looks up
 * these nine children in declaration order and builds the binding only when every one exists;
 * otherwise it throws with the first missing id. The inflate overloads simply inflate the layout
 * and route the root through bind. Containers and icons are separate fields, so callers can act on
 * a container and its icon independently.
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

public final class DialogAbsentLateNoshowPlayerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout late;

  @NonNull
  public final ImageView lateIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout noshow;

  @NonNull
  public final ImageView noshowIcon;

  /**
   * The container id is on_time while its icon's id is ontime_icon; each lookup must match its own
   * spelling in the layout.
   */
  @NonNull
  public final ConstraintLayout onTime;

  @NonNull
  public final ImageView ontimeIcon;

  @NonNull
  public final TextView role;

  private DialogAbsentLateNoshowPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout late, @NonNull ImageView lateIcon,
      @NonNull TextView name, @NonNull ConstraintLayout noshow, @NonNull ImageView noshowIcon,
      @NonNull ConstraintLayout onTime, @NonNull ImageView ontimeIcon, @NonNull TextView role) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.late = late;
    this.lateIcon = lateIcon;
    this.name = name;
    this.noshow = noshow;
    this.noshowIcon = noshowIcon;
    this.onTime = onTime;
    this.ontimeIcon = ontimeIcon;
    this.role = role;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbsentLateNoshowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbsentLateNoshowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only shapes layout params until the optional addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_absent_late_noshow_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbsentLateNoshowPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine sequential lookups; the block is left at the first null, so later ids are never checked
    // in that call.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.late;
      ConstraintLayout late = ViewBindings.findChildViewById(rootView, id);
      if (late == null) {
        break missingId;
      }

      id = R.id.late_icon;
      ImageView lateIcon = ViewBindings.findChildViewById(rootView, id);
      if (lateIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noshow;
      ConstraintLayout noshow = ViewBindings.findChildViewById(rootView, id);
      if (noshow == null) {
        break missingId;
      }

      id = R.id.noshow_icon;
      ImageView noshowIcon = ViewBindings.findChildViewById(rootView, id);
      if (noshowIcon == null) {
        break missingId;
      }

      // A layout that has ontime_icon but no on_time still fails here, before the icon is looked
      // up.
      id = R.id.on_time;
      ConstraintLayout onTime = ViewBindings.findChildViewById(rootView, id);
      if (onTime == null) {
        break missingId;
      }

      id = R.id.ontime_icon;
      ImageView ontimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ontimeIcon == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a ConstraintLayout then
      // fails the cast.
      return new DialogAbsentLateNoshowPlayerBinding((ConstraintLayout) rootView, avatar, late,
          lateIcon, name, noshow, noshowIcon, onTime, ontimeIcon, role);
    }
    // Example: if role is the only missing view, the first eight checks pass and the message names
    // the role id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row_roster_replace layout, a FrameLayout root holding a ConstraintLayout container,
 * two ImageViews (ivFree1 and userReplaceAvatar), a TextView separator, a substitute button and a
 * userReplaceName TextView. Both inflate overloads end in bind. bind looks up the six children in
 * field order and builds the holder only if every lookup succeeds. The first missing id stops
 * binding and is named in a NullPointerException, so the holder never has null fields.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowRosterReplaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivFree1;

  /**
   * Here the separator id is looked up as a TextView rather than a plain View. The view under that
   * id in this layout must be a TextView, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView separator;

  @NonNull
  public final AppCompatButton substitute;

  @NonNull
  public final ImageView userReplaceAvatar;

  @NonNull
  public final TextView userReplaceName;

  /**
   * Stores references only; bind is the one caller and has already checked all six children.
   */
  private RowRosterReplaceBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivFree1, @NonNull TextView separator,
      @NonNull AppCompatButton substitute, @NonNull ImageView userReplaceAvatar,
      @NonNull TextView userReplaceName) {
    this.rootView = rootView;
    this.container = container;
    this.ivFree1 = ivFree1;
    this.separator = separator;
    this.substitute = substitute;
    this.userReplaceAvatar = userReplaceAvatar;
    this.userReplaceName = userReplaceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRosterReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRosterReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_roster_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order container, iv_free1, separator, substitute, user_replace_avatar and
   * user_replace_name. Whichever fails first decides the id named in the exception.
   */
  @NonNull
  public static RowRosterReplaceBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup and skips the return. For example, if only
    // user_replace_avatar is absent, the first four lookups pass and the message names that id.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_free1;
      ImageView ivFree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFree1 == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.substitute;
      AppCompatButton substitute = ViewBindings.findChildViewById(rootView, id);
      if (substitute == null) {
        break missingId;
      }

      id = R.id.user_replace_avatar;
      ImageView userReplaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userReplaceAvatar == null) {
        break missingId;
      }

      id = R.id.user_replace_name;
      TextView userReplaceName = ViewBindings.findChildViewById(rootView, id);
      if (userReplaceName == null) {
        break missingId;
      }

      // Reached only when all six children exist. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new RowRosterReplaceBinding((FrameLayout) rootView, container, ivFree1, separator,
          substitute, userReplaceAvatar, userReplaceName);
    }
    // Converts the failing numeric id to its resource name before raising the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

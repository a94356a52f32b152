/*
 * Binds the row_player_roster_full layout, which has a left and a right set of level text, level
 * container and progress bar, plus name, picture, role, vote and several image views. The inflate
 * overloads create the tree and optionally add it to a parent, then pass the root to bind. bind
 * resolves seventeen child ids in the order written and builds a holder of final fields, or throws
 * naming the first missing id. The root is reused as playerContainer, so it must be a
 * ConstraintLayout.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowPlayerRosterFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cockade1;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView leftLevel;

  @NonNull
  public final LinearLayout leftLevelContainer;

  /**
   * A child ConstraintLayout found by id, distinct from playerContainer, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout leftPlayer;

  @NonNull
  public final ProgressBar leftProgressBar;

  @NonNull
  public final ImageView myself;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView noshow;

  @NonNull
  public final ImageView picture1;

  /**
   * Filled by casting the root, not by a lookup, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final TextView rightLevel;

  @NonNull
  public final LinearLayout rightLevelContainer;

  @NonNull
  public final ProgressBar rightProgressBar;

  @NonNull
  public final TextView role1;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView subscriber;

  @NonNull
  public final TextView vote1;

  /**
   * Parameter order must match the argument list in bind. Many neighbours share a type (ImageView,
   * TextView, ConstraintLayout, LinearLayout), so a swapped pair would still compile and bind the
   * wrong view to a field.
   */
  private RowPlayerRosterFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cockade1, @NonNull ImageView ivWarning, @NonNull TextView leftLevel,
      @NonNull LinearLayout leftLevelContainer, @NonNull ConstraintLayout leftPlayer,
      @NonNull ProgressBar leftProgressBar, @NonNull ImageView myself, @NonNull TextView name1,
      @NonNull TextView noshow, @NonNull ImageView picture1,
      @NonNull ConstraintLayout playerContainer, @NonNull TextView rightLevel,
      @NonNull LinearLayout rightLevelContainer, @NonNull ProgressBar rightProgressBar,
      @NonNull TextView role1, @NonNull View separator, @NonNull ImageView subscriber,
      @NonNull TextView vote1) {
    this.rootView = rootView;
    this.cockade1 = cockade1;
    this.ivWarning = ivWarning;
    this.leftLevel = leftLevel;
    this.leftLevelContainer = leftLevelContainer;
    this.leftPlayer = leftPlayer;
    this.leftProgressBar = leftProgressBar;
    this.myself = myself;
    this.name1 = name1;
    this.noshow = noshow;
    this.picture1 = picture1;
    this.playerContainer = playerContainer;
    this.rightLevel = rightLevel;
    this.rightLevelContainer = rightLevelContainer;
    this.rightProgressBar = rightProgressBar;
    this.role1 = role1;
    this.separator = separator;
    this.subscriber = subscriber;
    this.vote1 = vote1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerRosterFullBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerRosterFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the row's root, which bind needs, rather than
    // the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.row_player_roster_full, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerRosterFullBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // Checks stop at the first null in the order below. A layout missing both iv_warning and vote1
    // reports only iv_warning, because id still holds R.id.iv_warning when the block is left and
    // vote1 is never searched.
    missingId: {
      id = R.id.cockade1;
      ImageView cockade1 = ViewBindings.findChildViewById(rootView, id);
      if (cockade1 == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.left_level;
      TextView leftLevel = ViewBindings.findChildViewById(rootView, id);
      if (leftLevel == null) {
        break missingId;
      }

      id = R.id.left_level_container;
      LinearLayout leftLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftLevelContainer == null) {
        break missingId;
      }

      id = R.id.left_player;
      ConstraintLayout leftPlayer = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayer == null) {
        break missingId;
      }

      id = R.id.left_progress_bar;
      ProgressBar leftProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (leftProgressBar == null) {
        break missingId;
      }

      id = R.id.myself;
      ImageView myself = ViewBindings.findChildViewById(rootView, id);
      if (myself == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.noshow;
      TextView noshow = ViewBindings.findChildViewById(rootView, id);
      if (noshow == null) {
        break missingId;
      }

      id = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      // The cast sits between the picture1 and right_level lookups. A root that is not a
      // ConstraintLayout throws ClassCastException only after the first ten lookups have passed,
      // and no missing-view message is built.
      ConstraintLayout playerContainer = (ConstraintLayout) rootView;

      id = R.id.right_level;
      TextView rightLevel = ViewBindings.findChildViewById(rootView, id);
      if (rightLevel == null) {
        break missingId;
      }

      id = R.id.right_level_container;
      LinearLayout rightLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightLevelContainer == null) {
        break missingId;
      }

      id = R.id.right_progress_bar;
      ProgressBar rightProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rightProgressBar == null) {
        break missingId;
      }

      id = R.id.role1;
      TextView role1 = ViewBindings.findChildViewById(rootView, id);
      if (role1 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subscriber;
      ImageView subscriber = ViewBindings.findChildViewById(rootView, id);
      if (subscriber == null) {
        break missingId;
      }

      id = R.id.vote1;
      TextView vote1 = ViewBindings.findChildViewById(rootView, id);
      if (vote1 == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and playerContainer refer to one view.
      // The arguments must follow the constructor's parameter order exactly.
      return new RowPlayerRosterFullBinding((ConstraintLayout) rootView, cockade1, ivWarning,
          leftLevel, leftLevelContainer, leftPlayer, leftProgressBar, myself, name1, noshow,
          picture1, playerContainer, rightLevel, rightLevelContainer, rightProgressBar, role1,
          separator, subscriber, vote1);
    }
    // getResourceName maps the int id back to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

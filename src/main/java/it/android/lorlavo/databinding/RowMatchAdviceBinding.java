/*
 * Binds one row_match_advice row: an advice text, a picture image, a separator view and a time
 * text inside a ConstraintLayout root. inflate builds the row and passes it to bind, which checks
 * the four children in order and throws naming the first missing id. The container field is the
 * root itself rather than a separate child.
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

public final class RowMatchAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advice;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView picture;

  /**
   * separator is typed only as View, so any view class carrying that id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView time;

  private RowMatchAdviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advice,
      @NonNull ConstraintLayout container, @NonNull ImageView picture, @NonNull View separator,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.advice = advice;
    this.container = container;
    this.picture = picture;
    this.separator = separator;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMatchAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMatchAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual: the parent only informs the root's layout params, and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_match_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMatchAdviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advice;
      TextView advice = ViewBindings.findChildViewById(rootView, id);
      if (advice == null) {
        break missingId;
      }

      // Taking container from the root needs no lookup and cannot break out, but a root that is
      // not a ConstraintLayout throws ClassCastException here, before picture is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new RowMatchAdviceBinding((ConstraintLayout) rootView, advice, container, picture,
          separator, time);
    }
    // Reached only by a break, so id is whichever of advice, picture, separator or time was
    // checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

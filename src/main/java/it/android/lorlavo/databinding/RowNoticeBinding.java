/*
 * Binds the row_notice layout, keeping its ConstraintLayout root, two TextViews and two plain
 * Views in final public fields. The inflate overloads create the tree and delegate to bind. bind
 * fails fast with a NullPointerException that names the first child id it cannot find.
 * boardItemContainer is not looked up by id like the others; it is the root view itself.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boardItemContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final View separatorDown;

  @NonNull
  public final View separatorUp;

  @NonNull
  public final TextView time;

  private RowNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardItemContainer, @NonNull TextView description,
      @NonNull View separatorDown, @NonNull View separatorUp, @NonNull TextView time) {
    this.rootView = rootView;
    this.boardItemContainer = boardItemContainer;
    this.description = description;
    this.separatorDown = separatorDown;
    this.separatorUp = separatorUp;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; attaching happens below, which requires parent to be
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.row_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoticeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if children are also missing.
      ConstraintLayout boardItemContainer = (ConstraintLayout) rootView;

      // Lookups run in the order description, separator_down, separator_up, time. If separator_up
      // and time are both absent, the message names only separator_up.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.separator_down;
      View separatorDown = ViewBindings.findChildViewById(rootView, id);
      if (separatorDown == null) {
        break missingId;
      }

      id = R.id.separator_up;
      View separatorUp = ViewBindings.findChildViewById(rootView, id);
      if (separatorUp == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView is cast a second time here; both constructor arguments refer to the same view.
      return new RowNoticeBinding((ConstraintLayout) rootView, boardItemContainer, description,
          separatorDown, separatorUp, time);
    }
    // The id left over from the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

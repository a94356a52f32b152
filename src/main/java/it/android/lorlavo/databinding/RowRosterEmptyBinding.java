/*
 * Binds the row_roster_empty layout, whose FrameLayout root doubles as the empty field. Inside it,
 * a child with id separator must also exist. bind casts the root first and then looks up
 * separator, and it throws a NullPointerException naming that id when the child is absent.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowRosterEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final View separator;

  private RowRosterEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout empty,
      @NonNull View separator) {
    this.rootView = rootView;
    this.empty = empty;
    this.separator = separator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRosterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRosterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_roster_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRosterEmptyBinding bind(@NonNull View rootView) {
    // The root itself is exposed as empty, so getRoot and empty return the same object. Because
    // the cast comes before any lookup, a root that is not a FrameLayout fails with
    // ClassCastException before the separator check.
    FrameLayout empty = (FrameLayout) rootView;

    int id;
    missingId: {
      // separator is the only child lookup, so on failure id always holds R.id.separator.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The second cast repeats the first and cannot fail, since the same object was already cast
      // successfully above.
      return new RowRosterEmptyBinding((FrameLayout) rootView, empty, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

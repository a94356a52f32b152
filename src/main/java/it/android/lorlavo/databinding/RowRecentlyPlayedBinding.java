/*
 * Binds the row_recently_played layout, a ConstraintLayout root holding two TextViews with ids day
 * and structure. Inflation passes the root to bind. bind looks up day first and then structure,
 * and it builds the holder only when both are found. If either is missing, it throws a
 * NullPointerException naming the first missing id.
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

public final class RowRecentlyPlayedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView structure;

  private RowRecentlyPlayedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull TextView structure) {
    this.rootView = rootView;
    this.day = day;
    this.structure = structure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_recently_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains both children. Otherwise it throws,
   * and it never returns a holder with null fields.
   */
  @NonNull
  public static RowRecentlyPlayedBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup in progress, so a break leaves the failing id behind for
    // the error message. If day exists but structure does not, the message names the structure id.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.structure;
      TextView structure = ViewBindings.findChildViewById(rootView, id);
      if (structure == null) {
        break missingId;
      }

      return new RowRecentlyPlayedBinding((ConstraintLayout) rootView, day, structure);
    }
    // getResourceName maps the numeric id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the city and name TextViews and the picture ImageView of the row_header layout to typed
 * fields. The layout is inflated, optionally attached to a parent, and passed to bind. bind
 * fetches the three IDs in order and returns a holder around the ConstraintLayout root only when
 * all are present.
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

public final class RowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  private RowHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull TextView name, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.city = city;
    this.name = name;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_header, parent, false);
    // Attaching after inflating, rather than inside inflate, keeps root pointing at the layout's
    // top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      // If only picture is missing, city and name are found and id ends as R.id.picture, so the
      // message names picture.
      if (picture == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a wrong root type surfaces as ClassCastException
      // only when every ID was found.
      return new RowHeaderBinding((ConstraintLayout) rootView, city, name, picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

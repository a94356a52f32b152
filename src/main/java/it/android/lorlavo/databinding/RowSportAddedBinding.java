/*
 * Binds the row_sport_added layout, a ConstraintLayout root with an ImageView and a TextView, into
 * an object exposing both as final fields. Both inflate overloads produce the view and pass it to
 * bind, which finds the two children or throws naming the first one missing.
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

public final class RowSportAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView sportType;

  private RowSportAddedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView sportType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.sportType = sportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSportAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSportAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root handed to bind is the ConstraintLayout; addView runs only when
    // attaching is requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_sport_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSportAddedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cancel is searched before sport_type, and id is updated before each search. After a break it
    // names the first absent child; with both absent, cancel is reported.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.sport_type;
      TextView sportType = ViewBindings.findChildViewById(rootView, id);
      if (sportType == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout for this cast.
      return new RowSportAddedBinding((ConstraintLayout) rootView, cancel, sportType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

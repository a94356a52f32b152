/*
 * Holds typed references to the four TextViews under the row_next_match layout's ConstraintLayout
 * root. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id and returns a binding only when all four are found. bind can also be called on a
 * view that was inflated somewhere else. All fields are final, so a binding never changes after
 * bind creates it.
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

public final class RowNextMatchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableSlots;

  @NonNull
  public final TextView nextMatchDate;

  @NonNull
  public final TextView nextMatchPlace;

  @NonNull
  public final TextView nextMatchTime;

  private RowNextMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableSlots, @NonNull TextView nextMatchDate,
      @NonNull TextView nextMatchPlace, @NonNull TextView nextMatchTime) {
    this.rootView = rootView;
    this.availableSlots = availableSlots;
    this.nextMatchDate = nextMatchDate;
    this.nextMatchPlace = nextMatchPlace;
    this.nextMatchTime = nextMatchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNextMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNextMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root, while the attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.row_next_match, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNextMatchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id that was not found.
      // The lookup order decides which id is reported: if next_match_date and next_match_time are
      // both absent, only next_match_date is named.
      id = R.id.available_slots;
      TextView availableSlots = ViewBindings.findChildViewById(rootView, id);
      if (availableSlots == null) {
        break missingId;
      }

      id = R.id.next_match_date;
      TextView nextMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (nextMatchDate == null) {
        break missingId;
      }

      id = R.id.next_match_place;
      TextView nextMatchPlace = ViewBindings.findChildViewById(rootView, id);
      if (nextMatchPlace == null) {
        break missingId;
      }

      id = R.id.next_match_time;
      TextView nextMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (nextMatchTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new RowNextMatchBinding((ConstraintLayout) rootView, availableSlots, nextMatchDate,
          nextMatchPlace, nextMatchTime);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

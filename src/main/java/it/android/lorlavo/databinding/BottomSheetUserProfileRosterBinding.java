/*
 * Wraps the bottom sheet layout and gives callers typed references to its five TextViews, so they
 * never look views up by id themselves. Both inflate overloads inflate the layout and pass the new
 * root to bind. bind resolves every child before it constructs the object, so an instance exists
 * only when all five views were found; bind can also be called on a view that was inflated
 * elsewhere.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class BottomSheetUserProfileRosterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed LinearLayout because bind casts the root to that class;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeRole;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView showProfile;

  @NonNull
  public final TextView substitute;

  @NonNull
  public final TextView unreliable;

  private BottomSheetUserProfileRosterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeRole, @NonNull TextView remove, @NonNull TextView showProfile,
      @NonNull TextView substitute, @NonNull TextView unreliable) {
    this.rootView = rootView;
    this.changeRole = changeRole;
    this.remove = remove;
    this.showProfile = showProfile;
    this.substitute = substitute;
    this.unreliable = unreliable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserProfileRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserProfileRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params that suit parent,
    // and leaves attaching to this method; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_user_profile_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserProfileRosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so only the first absent id is reported: if both remove and
    // unreliable are missing, the message names remove.
    missingId: {
      id = R.id.change_role;
      TextView changeRole = ViewBindings.findChildViewById(rootView, id);
      if (changeRole == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.show_profile;
      TextView showProfile = ViewBindings.findChildViewById(rootView, id);
      if (showProfile == null) {
        break missingId;
      }

      id = R.id.substitute;
      TextView substitute = ViewBindings.findChildViewById(rootView, id);
      if (substitute == null) {
        break missingId;
      }

      id = R.id.unreliable;
      TextView unreliable = ViewBindings.findChildViewById(rootView, id);
      if (unreliable == null) {
        break missingId;
      }

      return new BottomSheetUserProfileRosterBinding((LinearLayout) rootView, changeRole, remove,
          showProfile, substitute, unreliable);
    }
    // getResourceName returns the package:type/entry form, e.g. "Missing required view with ID:
    // it.android.lorlavo:id/remove".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

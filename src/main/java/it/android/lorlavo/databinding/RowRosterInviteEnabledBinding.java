/*
 * Binds the row_roster_invite_enabled layout, a FrameLayout root holding a button with id
 * request_invite and a separator typed as View. bind looks up request_invite before separator and
 * builds the holder only when both are found. Otherwise it throws a NullPointerException naming
 * the first id that could not be found.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowRosterInviteEnabledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton requestInvite;

  @NonNull
  public final View separator;

  /**
   * Stores the root and both children as given, and performs no validation of its own.
   */
  private RowRosterInviteEnabledBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton requestInvite, @NonNull View separator) {
    this.rootView = rootView;
    this.requestInvite = requestInvite;
    this.separator = separator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRosterInviteEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRosterInviteEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_roster_invite_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view with the matching ids. It throws if a child is missing or
   * the root is not a FrameLayout.
   */
  @NonNull
  public static RowRosterInviteEnabledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are absent, this lookup fails first, so the message names request_invite
      // rather than separator.
      id = R.id.request_invite;
      AppCompatButton requestInvite = ViewBindings.findChildViewById(rootView, id);
      if (requestInvite == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast requires a FrameLayout.
      return new RowRosterInviteEnabledBinding((FrameLayout) rootView, requestInvite, separator);
    }
    // getResourceName resolves the id left in id at the break, so the message shows the resource
    // name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

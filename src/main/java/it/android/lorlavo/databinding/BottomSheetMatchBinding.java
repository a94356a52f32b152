/*
 * Holds the seven text views of the bottom_sheet_match layout, under a LinearLayout root, as typed
 * fields. The inflate overloads inflate that layout and always pass the root to bind, which checks
 * every ID beneath it in declaration order. The private constructor is called only when all seven
 * are found, so callers never see a null field. A missing view becomes a NullPointerException
 * naming its resource ID.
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

public final class BottomSheetMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blacklist;

  @NonNull
  public final TextView coowners;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView makePublic;

  @NonNull
  public final TextView modifyRosters;

  @NonNull
  public final TextView retract;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private BottomSheetMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView blacklist,
      @NonNull TextView coowners, @NonNull TextView edit, @NonNull TextView followers,
      @NonNull TextView makePublic, @NonNull TextView modifyRosters, @NonNull TextView retract) {
    this.rootView = rootView;
    this.blacklist = blacklist;
    this.coowners = coowners;
    this.edit = edit;
    this.followers = followers;
    this.makePublic = makePublic;
    this.modifyRosters = modifyRosters;
    this.retract = retract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says: inflating with true would return the
    // parent rather than the layout's root, and bind needs the root. parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_match, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so at the break it holds the first ID, in this order,
    // that had no view.
    missingId: {
      id = R.id.blacklist;
      TextView blacklist = ViewBindings.findChildViewById(rootView, id);
      if (blacklist == null) {
        break missingId;
      }

      id = R.id.coowners;
      TextView coowners = ViewBindings.findChildViewById(rootView, id);
      if (coowners == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.make_public;
      TextView makePublic = ViewBindings.findChildViewById(rootView, id);
      if (makePublic == null) {
        break missingId;
      }

      id = R.id.modify_rosters;
      TextView modifyRosters = ViewBindings.findChildViewById(rootView, id);
      if (modifyRosters == null) {
        break missingId;
      }

      id = R.id.retract;
      TextView retract = ViewBindings.findChildViewById(rootView, id);
      if (retract == null) {
        break missingId;
      }

      return new BottomSheetMatchBinding((LinearLayout) rootView, blacklist, coowners, edit,
          followers, makePublic, modifyRosters, retract);
    }
    // For example, if edit and retract are both absent, the lookups stop at edit and the message
    // names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the three text views of the bottom_sheet_roaster layout, beneath a LinearLayout root, as
 * typed fields. bind looks up each one by ID and builds the binding only after all three are
 * found, and the inflate overloads inflate the layout and then call bind on its root.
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

public final class BottomSheetRoasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enrollFriend;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView subscribe;

  /**
   * Private, reached only from bind once all three views are known to be non-null.
   */
  private BottomSheetRoasterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enrollFriend, @NonNull TextView remove, @NonNull TextView subscribe) {
    this.rootView = rootView;
    this.enrollFriend = enrollFriend;
    this.remove = remove;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and the caller must add
   * getRoot to a hierarchy.
   */
  @NonNull
  public static BottomSheetRoasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRoasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_roaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRoasterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a null result breaks out with that ID still set.
    missingId: {
      id = R.id.enroll_friend;
      TextView enrollFriend = ViewBindings.findChildViewById(rootView, id);
      if (enrollFriend == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      return new BottomSheetRoasterBinding((LinearLayout) rootView, enrollFriend, remove,
          subscribe);
    }
    // Only the first missing one of enroll_friend, remove and subscribe is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

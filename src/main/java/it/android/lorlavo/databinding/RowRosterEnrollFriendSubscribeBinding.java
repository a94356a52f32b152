/*
 * Binds the row_roster_enroll_friend_subscribe layout, a FrameLayout root holding two buttons
 * (enrollFriend and subscribe), an ImageView ivFree1 and a separator typed only as View. Each
 * inflate overload inflates the layout and passes the root to bind. bind resolves the four
 * children in a fixed order and creates the holder only when every one is present. The first
 * missing id is reported through a NullPointerException.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowRosterEnrollFriendSubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton enrollFriend;

  @NonNull
  public final ImageView ivFree1;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, and callers get only
   * View methods.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatButton subscribe;

  /**
   * Private, so the only path to an instance is bind, which checks every argument for null first.
   */
  private RowRosterEnrollFriendSubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton enrollFriend, @NonNull ImageView ivFree1, @NonNull View separator,
      @NonNull AppCompatButton subscribe) {
    this.rootView = rootView;
    this.enrollFriend = enrollFriend;
    this.ivFree1 = ivFree1;
    this.separator = separator;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRosterEnrollFriendSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRosterEnrollFriendSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_roster_enroll_friend_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a FrameLayout that contains all four ids. The checks run enroll_friend,
   * iv_free1, separator and then subscribe.
   */
  @NonNull
  public static RowRosterEnrollFriendSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so control falls through to the error path with
    // id set to the failing lookup. For example, if only subscribe is missing, the first three
    // lookups succeed and the message names subscribe.
    missingId: {
      id = R.id.enroll_friend;
      AppCompatButton enrollFriend = ViewBindings.findChildViewById(rootView, id);
      if (enrollFriend == null) {
        break missingId;
      }

      id = R.id.iv_free1;
      ImageView ivFree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFree1 == null) {
        break missingId;
      }

      // Unlike the other children, this lookup does no specific-type cast beyond View.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subscribe;
      AppCompatButton subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new RowRosterEnrollFriendSubscribeBinding((FrameLayout) rootView, enrollFriend, ivFree1,
          separator, subscribe);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

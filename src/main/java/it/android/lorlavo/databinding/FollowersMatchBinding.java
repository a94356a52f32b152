/*
 * Wraps the followers_match layout, whose root is itself a single TextView. With no children to
 * look up, bind only checks for null, casts the root and exposes it both as the root and as
 * extraPlayer.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.android.lorlavo.R;

public final class FollowersMatchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView extraPlayer;

  private FollowersMatchBinding(@NonNull TextView rootView, @NonNull TextView extraPlayer) {
    this.rootView = rootView;
    this.extraPlayer = extraPlayer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowersMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached TextView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowersMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.followers_match, parent, false);
    // The inflater never attaches; a true flag adds the view here and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowersMatchBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail first, so a null root is rejected here with its
    // own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // extraPlayer is the root view itself, so both fields point to the same TextView.
    TextView extraPlayer = (TextView) rootView;

    return new FollowersMatchBinding((TextView) rootView, extraPlayer);
  }
}

/*
 * Binds a layout whose only exposed view is its ScrollView root; inflate creates the tree and bind
 * wraps it with no child lookups.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.android.lorlavo.R;

public final class ConfirmSubscriptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ConfirmSubscriptionFragmentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_subscription_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmSubscriptionFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is the only guard; casting null succeeds, so
    // without it a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    return new ConfirmSubscriptionFragmentBinding((ScrollView) rootView);
  }
}

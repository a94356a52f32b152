/*
 * View binding for the row_match_voting_alert layout. Its root is a LinearLayout and it has no
 * child fields. Both inflate overloads inflate the layout and pass its root to bind, which wraps
 * it in a new binding.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.android.lorlavo.R;

/**
 * Binding for row_match_voting_alert. This binding has no child views. Only the LinearLayout root
 * is exposed.
 */
public final class RowMatchVotingAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowMatchVotingAlertBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMatchVotingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMatchVotingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so root is the layout's own view rather than the
    // parent. When attachToParent is true, it is added by hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.row_match_voting_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMatchVotingAlertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root of the given view to be a LinearLayout. Any other type throws
    // ClassCastException.
    return new RowMatchVotingAlertBinding((LinearLayout) rootView);
  }
}

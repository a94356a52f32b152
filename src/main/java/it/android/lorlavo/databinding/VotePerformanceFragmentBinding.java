/*
 * Binds the vote performance layout, whose root view is itself the RecyclerView with ID rv, so
 * both fields refer to the same object and rv and getRoot can be used interchangeably.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.android.lorlavo.R;

public final class VotePerformanceFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private VotePerformanceFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VotePerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VotePerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vote_performance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VotePerformanceFragmentBinding bind(@NonNull View rootView) {
    // A null rootView would otherwise pass both casts and leave rv and the root null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only bound view is the root, so rv is taken from rootView directly instead of being
    // searched for; a root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rv = (RecyclerView) rootView;

    return new VotePerformanceFragmentBinding((RecyclerView) rootView, rv);
  }
}

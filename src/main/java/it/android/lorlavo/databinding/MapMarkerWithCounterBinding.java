/*
 * Binds map_marker_with_counter, whose whole layout is a single TextView, so the binding holds
 * only that root and performs no child lookups.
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

public final class MapMarkerWithCounterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MapMarkerWithCounterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerWithCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerWithCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the flag then decides whether the root is added, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.map_marker_with_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerWithCounterBinding bind(@NonNull View rootView) {
    // Only the root is checked because there are no children to find; a root that is not a
    // TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapMarkerWithCounterBinding((TextView) rootView);
  }
}

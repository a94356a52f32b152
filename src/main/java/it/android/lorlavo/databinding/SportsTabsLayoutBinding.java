/*
 * Binds the sports_tabs_layout layout: inflate builds the views and hands the root to bind. bind
 * looks up the stats frame and then the tab bar, and only builds the binding when both exist.
 * Callers reach the three views through getRoot and the two public fields, which are set once in
 * the constructor.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import it.android.lorlavo.R;

/**
 * Binding for sports_tabs_layout: the sport tabs and the frame that holds the selected sport's
 * stats.
 */
public final class SportsTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FrameLayout sportStatsFrame;
  @NonNull
  public final TabLayout tabs;

  private SportsTabsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sportStatsFrame, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.sportStatsFrame = sportStatsFrame;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only sizes the root. With true, the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.sports_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsTabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first missing one ends the search. If
      // sport_stats_frame is absent, for example, tabs is never looked up and the error names
      // sport_stats_frame.
      id = R.id.sport_stats_frame;
      FrameLayout sportStatsFrame = ViewBindings.findChildViewById(rootView, id);
      if (sportStatsFrame == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a LinearLayout for the cast
      // to succeed.
      return new SportsTabsLayoutBinding((LinearLayout) rootView, sportStatsFrame, tabs);
    }
    // id still holds the lookup that failed, which turns it into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the matches_fragment layout, a ConstraintLayout root with an included filters section and
 * a FrameLayout. inflate hands the root to bind, which wraps the include in IncludeFiltersBinding
 * and fails on the first required view it cannot find.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class MatchesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Nested binding; the filter views are reached through its fields rather than through this
   * class.
   */
  @NonNull
  public final IncludeFiltersBinding filters;
  @NonNull
  public final FrameLayout fl;

  private MatchesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFiltersBinding filters, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.filters = filters;
    this.fl = fl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is inflated unattached and then added,
   * so the bound root is the layout root.
   */
  @NonNull
  public static MatchesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matches_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filters;
      View filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }
      // Bound before fl is looked up, so a missing fl is detected only after the nested bind has
      // returned.
      IncludeFiltersBinding binding_filters = IncludeFiltersBinding.bind(filters);

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // Cast after both lookups succeed; a root of any other type throws ClassCastException.
      return new MatchesFragmentBinding((ConstraintLayout) rootView, binding_filters, fl);
    }
    // getResourceName turns the failing ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

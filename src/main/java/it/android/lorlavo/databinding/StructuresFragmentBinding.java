/*
 * Binds the structures_fragment layout: a ConstraintLayout root, a FrameLayout, and an included
 * filters section that is wrapped in its own IncludeFiltersBinding instead of being held as a raw
 * view. bind finds the include's root by id, delegates to IncludeFiltersBinding.bind for its
 * children, then looks up the FrameLayout.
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

public final class StructuresFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so callers reach the filter widgets through its fields
   * and the included root through filters.getRoot().
   */
  @NonNull
  public final IncludeFiltersBinding filters;

  @NonNull
  public final FrameLayout fl;

  private StructuresFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static StructuresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StructuresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.structures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StructuresFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filters;
      View filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }
      // The nested bind runs before the FrameLayout lookup, so any error it raises surfaces ahead
      // of a missing fl.
      IncludeFiltersBinding binding_filters = IncludeFiltersBinding.bind(filters);

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new StructuresFragmentBinding((ConstraintLayout) rootView, binding_filters, fl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

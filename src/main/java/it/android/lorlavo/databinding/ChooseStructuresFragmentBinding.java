/*
 * Binds the structure picker screen: a title, a frame and an included filters layout under a
 * ConstraintLayout root. bind finds the included view by id, wraps it in its own nested binding,
 * then finds the frame and title. Only when all three are present does it build the binding. The
 * filters field therefore holds a binding object, not a raw view.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class ChooseStructuresFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding built from the included layout, not the included view itself.
   */
  @NonNull
  public final IncludeFiltersBinding filters;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView title;

  private ChooseStructuresFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFiltersBinding filters, @NonNull FrameLayout fl, @NonNull TextView title) {
    this.rootView = rootView;
    this.filters = filters;
    this.fl = fl;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseStructuresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseStructuresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_structures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached to parent.
    return bind(root);
  }

  @NonNull
  public static ChooseStructuresFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filters;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding.
      View filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }
      // The nested bind runs before fl and title are looked up, so it is called even if one of
      // them later turns out to be missing.
      IncludeFiltersBinding binding_filters = IncludeFiltersBinding.bind(filters);

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChooseStructuresFragmentBinding((ConstraintLayout) rootView, binding_filters, fl,
          title);
    }
    // If fl is absent, for example, id still holds the fl id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

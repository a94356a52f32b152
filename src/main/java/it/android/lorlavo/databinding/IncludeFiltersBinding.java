/*
 * Binds a filters bar: a location text view, a date filter button, a filter button of the app's
 * FiltersImageButton class, and two separator views. They sit under a ConstraintLayout root that
 * is also exposed as cl2. Both inflate overloads end in bind, which checks the children in order
 * and throws a NullPointerException naming the first missing id.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.FiltersImageButton;
import it.android.lorlavo.ui.UserLocationTextView;

public final class IncludeFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserLocationTextView address;

  /**
   * Same object as the root, so changes made through cl2 affect the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final AppCompatImageButton dateFilter;

  @NonNull
  public final FiltersImageButton filter;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final View verticalSeparator;

  private IncludeFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserLocationTextView address, @NonNull ConstraintLayout cl2,
      @NonNull AppCompatImageButton dateFilter, @NonNull FiltersImageButton filter,
      @NonNull View horizontalSeparator, @NonNull View verticalSeparator) {
    this.rootView = rootView;
    this.address = address;
    this.cl2 = cl2;
    this.dateFilter = dateFilter;
    this.filter = filter;
    this.horizontalSeparator = horizontalSeparator;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      // Typed lookup into the app's UserLocationTextView; a view of another class under this id
      // fails with ClassCastException at this assignment.
      UserLocationTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Taken from the root without a search or null check, because findChildViewById looks only
      // at descendants; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cl2 = (ConstraintLayout) rootView;

      id = R.id.date_filter;
      AppCompatImageButton dateFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateFilter == null) {
        break missingId;
      }

      id = R.id.filter;
      FiltersImageButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.horizontal_separator;
      // Both separators are typed as plain View, so any view class under these ids is accepted.
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.vertical_separator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      return new IncludeFiltersBinding((ConstraintLayout) rootView, address, cl2, dateFilter,
          filter, horizontalSeparator, verticalSeparator);
    }
    // Reached only by a break, with id holding the lookup that failed, e.g. the vertical_separator
    // id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

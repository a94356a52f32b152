/*
 * Binds a row layout with a ConstraintLayout root, a button and a separator view. inflate builds
 * the tree and calls bind, which looks up the button, then the separator, and throws a
 * NullPointerException naming the first one missing. Otherwise both views go to the private
 * constructor along with the root.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowAddCentreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addCentre;

  /**
   * Typed as plain View, so only View methods are available through it without a cast.
   */
  @NonNull
  public final View separator;

  private RowAddCentreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addCentre, @NonNull View separator) {
    this.rootView = rootView;
    this.addCentre = addCentre;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params here; attaching happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_add_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddCentreBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // If addCentre is missing, the break fires with id still R.id.addCentre and the separator is
    // never searched.
    missingId: {
      id = R.id.addCentre;
      AppCompatButton addCentre = ViewBindings.findChildViewById(rootView, id);
      if (addCentre == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups succeed and throws a ClassCastException
      // for any other root type.
      return new RowAddCentreBinding((ConstraintLayout) rootView, addCentre, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an ad row layout whose root is a CardView holding a LinearLayout container. bind finds
 * that container by id and throws a NullPointerException with its resource name if it is absent.
 * It stores the root twice: as the private root and as the public cv field.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * Refers to the same CardView as the root, since bind fills it with a cast of rootView instead
   * of a lookup.
   */
  @NonNull
  public final CardView cv;

  private RowAdBinding(@NonNull CardView rootView, @NonNull LinearLayout adContainer,
      @NonNull CardView cv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cv = cv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false leaves the attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with a ClassCastException, so the identical cast
      // below cannot fail.
      CardView cv = (CardView) rootView;

      return new RowAdBinding((CardView) rootView, adContainer, cv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

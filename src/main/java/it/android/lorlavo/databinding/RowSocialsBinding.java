/*
 * Binds the row_socials layout, a ConstraintLayout root holding three AppCompatImageButtons, into
 * an object with one final field per button. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then call bind. bind finds each button by ID in turn and
 * either returns a fully populated binding or throws naming the first button it could not find.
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

public final class RowSocialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton fb;

  @NonNull
  public final AppCompatImageButton instagram;

  @NonNull
  public final AppCompatImageButton twitter;

  private RowSocialsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton fb,
      @NonNull AppCompatImageButton instagram, @NonNull AppCompatImageButton twitter) {
    this.rootView = rootView;
    this.fb = fb;
    this.instagram = instagram;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSocialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSocialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, root is always the ConstraintLayout itself, which bind
    // needs for its cast. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_socials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSocialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so on a break it holds the ID that failed. fb is
    // searched first, then instagram, then twitter, so the earliest missing one in that order is
    // reported.
    missingId: {
      id = R.id.fb;
      AppCompatImageButton fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.instagram;
      AppCompatImageButton instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.twitter;
      AppCompatImageButton twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // Requires the bound view to be a ConstraintLayout, otherwise this cast throws.
      return new RowSocialsBinding((ConstraintLayout) rootView, fb, instagram, twitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

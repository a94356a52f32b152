/*
 * Gives typed access to the row_home_guide_step layout: the description and title TextViews, the
 * image ImageView, and homeGuideStep, which is the root ConstraintLayout itself. bind looks up
 * description, image and title by ID in that order and wraps them with the root. The first ID that
 * finds nothing is reported by resource name in a NullPointerException.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowHomeGuideStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Same object as the private root returned by getRoot, since bind takes it from the root rather
   * than by lookup.
   */
  @NonNull
  public final ConstraintLayout homeGuideStep;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private RowHomeGuideStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ConstraintLayout homeGuideStep,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.homeGuideStep = homeGuideStep;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeGuideStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeGuideStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the explicit addView so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.row_home_guide_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeGuideStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This cast sits between two lookups. A missing description still gives
      // NullPointerException, but a root that is not a ConstraintLayout and does contain
      // description throws ClassCastException here before image is checked.
      ConstraintLayout homeGuideStep = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowHomeGuideStepBinding((ConstraintLayout) rootView, description, homeGuideStep,
          image, title);
    }
    // id can only be the description, image or title ID here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a guide screen made of a ViewPager, a CircleIndicator, a ConstraintLayout named ll and a
 * get-in button. inflate creates the tree and calls bind, which looks the children up by id and
 * fills guideContainer with the root itself. Any missing child stops bind with a
 * NullPointerException naming that id.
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
import androidx.viewpager.widget.ViewPager;

import it.android.lorlavo.R;

import me.relex.circleindicator.CircleIndicator;

public final class HomeGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton getIn;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout guideContainer;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ViewPager pager;

  private HomeGuideFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton getIn, @NonNull ConstraintLayout guideContainer,
      @NonNull CircleIndicator indicator, @NonNull ConstraintLayout ll, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.getIn = getIn;
    this.guideContainer = guideContainer;
    this.indicator = indicator;
    this.ll = ll;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.get_in;
      AppCompatButton getIn = ViewBindings.findChildViewById(rootView, id);
      if (getIn == null) {
        break missingId;
      }

      // No lookup or null check: findChildViewById searches only descendants, so the root is used
      // directly, and the cast throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout guideContainer = (ConstraintLayout) rootView;

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The id name differs from the field name; the lookup follows the id, so the layout must
      // keep home_guide_pager for pager to be found.
      id = R.id.home_guide_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new HomeGuideFragmentBinding((ConstraintLayout) rootView, getIn, guideContainer,
          indicator, ll, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_base_user_list layout, a RelativeLayout root with seven child views: text
 * views for advice, cta and summary, a search EditText, a FrameLayout, an inner ConstraintLayout
 * and a separator. Both inflate overloads end in bind, and bind can also take a view inflated
 * elsewhere. bind finds the children one by one in field order and creates the binding only when
 * all seven exist. Otherwise the first missing id is named in a NullPointerException.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class FragmentBaseUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advice;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView cta;

  /**
   * A FrameLayout exposed so callers can place their own content inside it; this class adds
   * nothing to it.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final EditText search;

  /**
   * Typed as plain View, so any widget with the separator id in this layout passes; in
   * DialogVotePerformanceBinding the same id must be a TextView.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView summary;

  private FragmentBaseUserListBinding(@NonNull RelativeLayout rootView, @NonNull TextView advice,
      @NonNull ConstraintLayout constraintLayout4, @NonNull TextView cta,
      @NonNull FrameLayout frame, @NonNull EditText search, @NonNull View separator,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.advice = advice;
    this.constraintLayout4 = constraintLayout4;
    this.cta = cta;
    this.frame = frame;
    this.search = search;
    this.separator = separator;
    this.summary = summary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.fragment_base_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseUserListBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    // Each id is stored before its lookup, so the break path reports the exact view missing;
    // advice is checked first and summary last.
    missingId: {
      id = R.id.advice;
      TextView advice = ViewBindings.findChildViewById(rootView, id);
      if (advice == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.separator;
      // The lookup result is kept as a View, so no cast on this assignment can fail whatever the
      // view's type.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other type throws ClassCastException.
      return new FragmentBaseUserListBinding((RelativeLayout) rootView, advice, constraintLayout4,
          cta, frame, search, separator, summary);
    }
    // The resource name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

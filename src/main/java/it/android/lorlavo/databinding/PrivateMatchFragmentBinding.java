/*
 * Inflates or binds the private-match layout, exposing two check images, two description texts and
 * a proceed button. bind resolves the five children before the private constructor runs, so each
 * field of a returned instance is non-null. getRoot returns the root ConstraintLayout.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class PrivateMatchFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. Binding a view with another root type fails
   * before any instance is made.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final AppCompatButton proceed;

  private PrivateMatchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView check1, @NonNull ImageView check2, @NonNull TextView description1,
      @NonNull TextView description2, @NonNull AppCompatButton proceed) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.description1 = description1;
    this.description2 = description2;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while this method still
    // returns the layout's own root. addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.private_match_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateMatchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in the order check1, check2, description1, description2, proceed. If, say,
      // description2 and proceed are both missing, the exception names description2.
      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.proceed;
      AppCompatButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new PrivateMatchFragmentBinding((ConstraintLayout) rootView, check1, check2,
          description1, description2, proceed);
    }
    // getResourceName gives the "package:id/entry" form of the ID that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds match_retract_fragment: a ConstraintLayout root holding an alert text view, a cancel
 * button, a checkbox, a TextInputEditText and a TextInputLayout. Instances come from inflate,
 * which creates the tree and calls bind, or from bind on a tree that already exists. bind checks
 * all five children in turn and throws NullPointerException naming the first one absent, so an
 * instance never holds a null view.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public final class MatchRetractFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alert;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextInputEditText etAnnulment;

  @NonNull
  public final TextInputLayout wrapper;

  /**
   * Private; reached only through bind, after every argument has passed its null check.
   */
  private MatchRetractFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alert,
      @NonNull AppCompatButton cancel, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextInputEditText etAnnulment, @NonNull TextInputLayout wrapper) {
    this.rootView = rootView;
    this.alert = alert;
    this.cancel = cancel;
    this.checkBox = checkBox;
    this.etAnnulment = etAnnulment;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchRetractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchRetractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so attachToParent alone decides it; true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.match_retract_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchRetractFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups go alert, cancel, checkBox, et_annulment, wrapper, and the first null exits with its
    // id still in id.
    missingId: {
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_annulment;
      TextInputEditText etAnnulment = ViewBindings.findChildViewById(rootView, id);
      if (etAnnulment == null) {
        break missingId;
      }

      id = R.id.wrapper;
      TextInputLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new MatchRetractFragmentBinding((ConstraintLayout) rootView, alert, cancel, checkBox,
          etAnnulment, wrapper);
    }
    // getResourceName yields the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

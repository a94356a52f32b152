/*
 * Gives typed, non-null access to the five child views of the insert_number_fragment layout and
 * its ConstraintLayout root. Callers get an instance in one of two ways: an inflate method builds
 * the view tree and passes its root to bind, or bind is called directly on a tree that already
 * exists. bind resolves each required child by id and throws as soon as one is absent, so any
 * instance that exists holds every view. getRoot hands back the top view for the caller to place
 * in its hierarchy.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public final class InsertNumberFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatButton goOn;

  @NonNull
  public final TextInputLayout labelCountry;

  @NonNull
  public final TextInputLayout labelPhone;

  /**
   * Private, so instances come only from bind, after every view it receives has passed a null
   * check.
   */
  private InsertNumberFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etCountry, @NonNull EditText etPhone, @NonNull AppCompatButton goOn,
      @NonNull TextInputLayout labelCountry, @NonNull TextInputLayout labelPhone) {
    this.rootView = rootView;
    this.etCountry = etCountry;
    this.etPhone = etPhone;
    this.goOn = goOn;
    this.labelCountry = labelCountry;
    this.labelPhone = labelPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so parent only supplies layout params and this method
    // decides on attaching. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.insert_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertNumberFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing id, checked
    // in the order et_country, et_phone, go_on, label_country, label_phone.
    missingId: {
      id = R.id.et_country;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.go_on;
      AppCompatButton goOn = ViewBindings.findChildViewById(rootView, id);
      if (goOn == null) {
        break missingId;
      }

      id = R.id.label_country;
      TextInputLayout labelCountry = ViewBindings.findChildViewById(rootView, id);
      if (labelCountry == null) {
        break missingId;
      }

      id = R.id.label_phone;
      TextInputLayout labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new InsertNumberFragmentBinding((ConstraintLayout) rootView, etCountry, etPhone,
          goOn, labelCountry, labelPhone);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row_private_subject layout, whose root is a LinearLayout, to eight typed children:
 * four TextInputLayout wrappers, two edit texts of different classes and two autocomplete text
 * views. inflate builds the view tree and passes it to bind. bind looks up each id in turn, stops
 * at the first one it can't find and throws NullPointerException with that id's resource name;
 * otherwise it calls the private constructor.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.CountryAutocompleteTextView;

public final class RowPrivateSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding has no edit-text field for capWrapper, unlike cfWrapper and nameWrapper, which
   * have cf and name alongside them; its text has to be reached through the wrapper, for example
   * with getEditText().
   */
  @NonNull
  public final TextInputLayout capWrapper;

  /**
   * cf is an AppCompatEditText, while name is a TextInputEditText, so code that handles both the
   * same way can rely only on their shared EditText type.
   */
  @NonNull
  public final AppCompatEditText cf;

  @NonNull
  public final TextInputLayout cfWrapper;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameWrapper;

  /**
   * Both autocomplete fields use specific subclasses, so bind throws ClassCastException if the
   * layout declares a different view class under either id.
   */
  @NonNull
  public final PlaceAutocompleteTextView privateAddress;

  @NonNull
  public final CountryAutocompleteTextView privateCountry;

  @NonNull
  public final TextInputLayout privateCountryWrapper;

  private RowPrivateSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout capWrapper, @NonNull AppCompatEditText cf,
      @NonNull TextInputLayout cfWrapper, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameWrapper,
      @NonNull PlaceAutocompleteTextView privateAddress,
      @NonNull CountryAutocompleteTextView privateCountry,
      @NonNull TextInputLayout privateCountryWrapper) {
    this.rootView = rootView;
    this.capWrapper = capWrapper;
    this.cf = cf;
    this.cfWrapper = cfWrapper;
    this.name = name;
    this.nameWrapper = nameWrapper;
    this.privateAddress = privateAddress;
    this.privateCountry = privateCountry;
    this.privateCountryWrapper = privateCountryWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPrivateSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPrivateSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the row and not the
    // parent; attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_private_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPrivateSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cap_wrapper;
      TextInputLayout capWrapper = ViewBindings.findChildViewById(rootView, id);
      if (capWrapper == null) {
        break missingId;
      }

      id = R.id.cf;
      AppCompatEditText cf = ViewBindings.findChildViewById(rootView, id);
      if (cf == null) {
        break missingId;
      }

      id = R.id.cf_wrapper;
      TextInputLayout cfWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cfWrapper == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_wrapper;
      TextInputLayout nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.private_address;
      PlaceAutocompleteTextView privateAddress = ViewBindings.findChildViewById(rootView, id);
      if (privateAddress == null) {
        break missingId;
      }

      id = R.id.private_country;
      CountryAutocompleteTextView privateCountry = ViewBindings.findChildViewById(rootView, id);
      if (privateCountry == null) {
        break missingId;
      }

      id = R.id.private_country_wrapper;
      TextInputLayout privateCountryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (privateCountryWrapper == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after every
      // child lookup has succeeded.
      return new RowPrivateSubjectBinding((LinearLayout) rootView, capWrapper, cf, cfWrapper, name,
          nameWrapper, privateAddress, privateCountry, privateCountryWrapper);
    }
    // Example: if cap_wrapper is missing, id still equals R.id.cap_wrapper at the break, so its
    // full resource name goes into the message and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

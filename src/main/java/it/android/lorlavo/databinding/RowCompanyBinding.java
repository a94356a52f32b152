/*
 * Binds the company details form: name, VAT number, address and country entry fields, each paired
 * with its TextInputLayout wrapper. inflate builds the LinearLayout root and bind resolves the
 * eight children in a fixed order. A field and its wrapper are separate lookups and separate
 * fields, so code that sets an error or hint uses the wrapper, and code that reads or writes text
 * uses the inner field. bind either returns with all eight set or throws, naming the first id it
 * could not find.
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

import com.google.android.material.textfield.TextInputLayout;

import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.CountryAutocompleteTextView;

/**
 * Every public field is final and non-null once bind returns, so callers need no null checks.
 */
public final class RowCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The address and country fields are custom autocomplete views. Each must carry exactly this id
   * and be of the declared class, or bind fails with a missing-view or cast error.
   */
  @NonNull
  public final PlaceAutocompleteTextView companyAddress;

  @NonNull
  public final TextInputLayout companyAddressWrapper;

  @NonNull
  public final CountryAutocompleteTextView companyCountry;

  @NonNull
  public final TextInputLayout companyCountryWrapper;

  @NonNull
  public final AppCompatEditText companyName;

  @NonNull
  public final TextInputLayout companyNameWrapper;

  @NonNull
  public final AppCompatEditText vat;

  @NonNull
  public final TextInputLayout vatWrapper;

  private RowCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceAutocompleteTextView companyAddress,
      @NonNull TextInputLayout companyAddressWrapper,
      @NonNull CountryAutocompleteTextView companyCountry,
      @NonNull TextInputLayout companyCountryWrapper, @NonNull AppCompatEditText companyName,
      @NonNull TextInputLayout companyNameWrapper, @NonNull AppCompatEditText vat,
      @NonNull TextInputLayout vatWrapper) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyAddressWrapper = companyAddressWrapper;
    this.companyCountry = companyCountry;
    this.companyCountryWrapper = companyCountryWrapper;
    this.companyName = companyName;
    this.companyNameWrapper = companyNameWrapper;
    this.vat = vat;
    this.vatWrapper = vatWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a container do not apply until the row is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attach always false in this call. Attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.row_company, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCompanyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each id is recorded before its search. The first null result jumps past the constructor with
    // that id kept, so company_address is reported ahead of any view checked later.
    missingId: {
      id = R.id.company_address;
      PlaceAutocompleteTextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_address_wrapper;
      TextInputLayout companyAddressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressWrapper == null) {
        break missingId;
      }

      // CountryAutocompleteTextView is an app class. A view with this id but a different class
      // fails the generic lookup with ClassCastException.
      id = R.id.company_country;
      CountryAutocompleteTextView companyCountry = ViewBindings.findChildViewById(rootView, id);
      if (companyCountry == null) {
        break missingId;
      }

      id = R.id.company_country_wrapper;
      TextInputLayout companyCountryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (companyCountryWrapper == null) {
        break missingId;
      }

      id = R.id.company_name;
      AppCompatEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_wrapper;
      TextInputLayout companyNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (companyNameWrapper == null) {
        break missingId;
      }

      // The VAT field and its wrapper are the last two checks. A layout missing only vat_wrapper
      // still passes all six lookups before it.
      id = R.id.vat;
      AppCompatEditText vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      id = R.id.vat_wrapper;
      TextInputLayout vatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (vatWrapper == null) {
        break missingId;
      }

      // The eight children are passed in the order the fields are declared, each field beside its
      // wrapper.
      return new RowCompanyBinding((LinearLayout) rootView, companyAddress, companyAddressWrapper,
          companyCountry, companyCountryWrapper, companyName, companyNameWrapper, vat, vatWrapper);
    }
    // The message carries the resource name of the id that broke out of the block, for example
    // it.android.lorlavo:id/vat_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

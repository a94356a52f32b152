/*
 * Gives typed access to a personal-details form inside a ScrollView root: first name, last name
 * and phone number inputs, each with its TextInputLayout, a CountryCodePicker for the prefix, and
 * confirm and delete buttons. Both inflate overloads end in bind, which looks up all nine children
 * by id. It builds the holder only when none is missing, and otherwise throws with the first
 * missing id's resource name. Each input and its layout are held as separate references, set once
 * and never reassigned.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import it.android.lorlavo.R;

public final class FragmentUserFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatButton delete;

  /**
   * Found by its own id, independently of firstNameWrapper; bind does not check how the two views
   * are nested.
   */
  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameWrapper;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameWrapper;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberWrapper;

  @NonNull
  public final CountryCodePicker phonePrefix;

  private FragmentUserFormBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton confirm,
      @NonNull AppCompatButton delete, @NonNull TextInputEditText firstName,
      @NonNull TextInputLayout firstNameWrapper, @NonNull TextInputEditText lastName,
      @NonNull TextInputLayout lastNameWrapper, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputLayout phoneNumberWrapper, @NonNull CountryCodePicker phonePrefix) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.delete = delete;
    this.firstName = firstName;
    this.firstNameWrapper = firstNameWrapper;
    this.lastName = lastName;
    this.lastNameWrapper = lastNameWrapper;
    this.phoneNumber = phoneNumber;
    this.phoneNumberWrapper = phoneNumberWrapper;
    this.phonePrefix = phonePrefix;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and share one exit, so only the first absent view is reported
    // even if several are missing.
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_wrapper;
      TextInputLayout firstNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (firstNameWrapper == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_wrapper;
      TextInputLayout lastNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lastNameWrapper == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_wrapper;
      TextInputLayout phoneNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberWrapper == null) {
        break missingId;
      }

      id = R.id.phone_prefix;
      // findChildViewById returns an unchecked generic type, so a view of another class under this
      // id surfaces as a ClassCastException at this assignment rather than as a missing view.
      CountryCodePicker phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new FragmentUserFormBinding((ScrollView) rootView, confirm, delete, firstName,
          firstNameWrapper, lastName, lastNameWrapper, phoneNumber, phoneNumberWrapper, phonePrefix);
    }
    // Yields the full name, such as it.android.lorlavo:id/phone_prefix when the picker is the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

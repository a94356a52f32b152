/*
 * Holds typed references to the views of the add_structure_fragment layout, so callers read them
 * as fields instead of looking each one up by ID. An instance always comes from bind, either
 * called directly on an already inflated view or through the inflate overloads, which inflate the
 * layout and then hand its root to bind. bind resolves all seventeen child views before building
 * the instance, so a returned binding never has a null field. If the layout lacks any of these
 * IDs, bind throws instead of returning a partial binding.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public final class AddStructureFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; it is the same
   * view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextInputLayout addressWrapper;

  @NonNull
  public final AppCompatButton btnAddSport;

  @NonNull
  public final AppCompatButton btnAddStructure;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextInputLayout cityWrapper;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final EditText country;

  @NonNull
  public final TextInputLayout countryWrapper;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextInputLayout descriptionWrapper;

  @NonNull
  public final TextView includedSports;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameWrapper;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextInputLayout phoneWrapper;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been found
   * in the hierarchy.
   */
  private AddStructureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address, @NonNull TextInputLayout addressWrapper,
      @NonNull AppCompatButton btnAddSport, @NonNull AppCompatButton btnAddStructure,
      @NonNull EditText city, @NonNull TextInputLayout cityWrapper,
      @NonNull ConstraintLayout clInfo, @NonNull EditText country,
      @NonNull TextInputLayout countryWrapper, @NonNull EditText description,
      @NonNull TextInputLayout descriptionWrapper, @NonNull TextView includedSports,
      @NonNull EditText name, @NonNull TextInputLayout nameWrapper, @NonNull EditText phone,
      @NonNull TextInputLayout phoneWrapper, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.address = address;
    this.addressWrapper = addressWrapper;
    this.btnAddSport = btnAddSport;
    this.btnAddStructure = btnAddStructure;
    this.city = city;
    this.cityWrapper = cityWrapper;
    this.clInfo = clInfo;
    this.country = country;
    this.countryWrapper = countryWrapper;
    this.description = description;
    this.descriptionWrapper = descriptionWrapper;
    this.includedSports = includedSports;
    this.name = name;
    this.nameWrapper = nameWrapper;
    this.phone = phone;
    this.phoneWrapper = phoneWrapper;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is not attached anywhere and gets no layout parameters from a
   * container; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static AddStructureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStructureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, because inflating with
    // true would return the parent instead of the layout's root, which bind needs. Passing parent
    // still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.add_structure_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order; id is set before each lookup so that,
   * when a lookup returns null and the block is left early, id still names the missing view.
   */
  @NonNull
  public static AddStructureFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // below; only a run that finds every view reaches the return.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_wrapper;
      TextInputLayout addressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addressWrapper == null) {
        break missingId;
      }

      id = R.id.btn_add_sport;
      AppCompatButton btnAddSport = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSport == null) {
        break missingId;
      }

      id = R.id.btn_add_structure;
      AppCompatButton btnAddStructure = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStructure == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_wrapper;
      TextInputLayout cityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cityWrapper == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.country;
      EditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_wrapper;
      TextInputLayout countryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (countryWrapper == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_wrapper;
      TextInputLayout descriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.included_sports;
      TextView includedSports = ViewBindings.findChildViewById(rootView, id);
      if (includedSports == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_wrapper;
      TextInputLayout nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_wrapper;
      TextInputLayout phoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneWrapper == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // raises ClassCastException here rather than an ID error.
      return new AddStructureFragmentBinding((ConstraintLayout) rootView, address, addressWrapper,
          btnAddSport, btnAddStructure, city, cityWrapper, clInfo, country, countryWrapper,
          description, descriptionWrapper, includedSports, name, nameWrapper, phone, phoneWrapper,
          rv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows which view the layout lacks; only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds location_tos_fragment: a ConstraintLayout root holding a city TextInputLayout and text
 * view, the localize_me image, a place autocomplete field, a progress bar, a save button and a
 * checkbox. inflate builds the tree and passes the root to bind. bind finds each of the seven
 * children by id and throws NullPointerException naming the first one that is absent, so every
 * instance holds all of them. The autocomplete field is a library widget type, looked up the same
 * way as the platform views.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView;

import it.android.lorlavo.R;

public final class LocationTosFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout labelCity;

  @NonNull
  public final ImageView localizeMe;

  @NonNull
  public final PlaceAutocompleteTextView location;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatCheckBox tos;

  @NonNull
  public final TextView tvCity;

  /**
   * Private; bind is the only caller and has already rejected a null for each view argument.
   */
  private LocationTosFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout labelCity, @NonNull ImageView localizeMe,
      @NonNull PlaceAutocompleteTextView location, @NonNull ProgressBar progress,
      @NonNull AppCompatButton save, @NonNull AppCompatCheckBox tos, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.labelCity = labelCity;
    this.localizeMe = localizeMe;
    this.location = location;
    this.progress = progress;
    this.save = save;
    this.tos = tos;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationTosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationTosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only shapes layout params. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.location_tos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationTosFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run in the order label_city, localize_me, location, progress, save, tos, tv_city,
    // and the first null exits the block with its id still in id.
    missingId: {
      id = R.id.label_city;
      TextInputLayout labelCity = ViewBindings.findChildViewById(rootView, id);
      if (labelCity == null) {
        break missingId;
      }

      id = R.id.localize_me;
      ImageView localizeMe = ViewBindings.findChildViewById(rootView, id);
      if (localizeMe == null) {
        break missingId;
      }

      id = R.id.location;
      PlaceAutocompleteTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // This id constant is read from the payments library's R class, so the lookup succeeds only
      // if the layout's progress view carries that same integer id.
      id = com.stripe.android.payments.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tos;
      AppCompatCheckBox tos = ViewBindings.findChildViewById(rootView, id);
      if (tos == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // all seven lookups have passed.
      return new LocationTosFragmentBinding((ConstraintLayout) rootView, labelCity, localizeMe,
          location, progress, save, tos, tvCity);
    }
    // getResourceName maps the int id back to its package:type/entry name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

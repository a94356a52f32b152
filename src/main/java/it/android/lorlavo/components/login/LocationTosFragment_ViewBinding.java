/*
 * Binds the five views of LocationTosFragment. The constructor looks each id up in the inflated
 * layout and assigns it to the matching fragment field, including the autocomplete widget and the
 * checkbox. unbind nulls the fragment reference first, then every field, so the binding works
 * once.
 */
package it.android.lorlavo.components.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView;

import it.android.lorlavo.R;

public class LocationTosFragment_ViewBinding implements Unbinder {
  private LocationTosFragment target;

  public LocationTosFragment_ViewBinding(LocationTosFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field description when the layout has no such id.
    target.create = Utils.findRequiredView(source, R.id.save, "field 'create'");
    target.locationWrapper = Utils.findRequiredViewAsType(source, R.id.label_city, "field 'locationWrapper'", TextInputLayout.class);
    target.tos = Utils.findRequiredViewAsType(source, R.id.tos, "field 'tos'", AppCompatCheckBox.class);
    target.autocomplete = Utils.findRequiredViewAsType(source, R.id.location, "field 'autocomplete'", PlaceAutocompleteTextView.class);
    target.localizeMe = Utils.findRequiredView(source, R.id.localize_me, "field 'localizeMe'");
  }

  @Override
  public void unbind() {
    LocationTosFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.create = null;
    target.locationWrapper = null;
    target.tos = null;
    target.autocomplete = null;
    target.localizeMe = null;
  }
}

/*
 * Binds the views of a structure form layout into the fields of a StructureFormFragment, attaches
 * its click handlers, and undoes all of it on unbind. The constructor looks up each view by id in
 * the given root view. Any missing view, or a view of the wrong type, makes it throw. The two
 * clicked views are kept in this object's own fields so unbind can detach their listeners. Taps on
 * add_structure call onConfirmClick and taps on btn_add_sport call onAddSportClick, both through a
 * debouncing listener. unbind works once; a second call throws.
 */
package it.android.lorlavo.components.structures;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView;

import it.android.lorlavo.R;

public class StructureFormFragment_ViewBinding implements Unbinder {
  private StructureFormFragment target;

  private View view7f090097;

  private View view7f0900f9;

  /**
   * source must be the inflated layout holding every id used below; each required lookup throws
   * with the quoted field name in its message when an id is absent.
   */
  public StructureFormFragment_ViewBinding(final StructureFormFragment target, View source) {
    this.target = target;

    View view;
    target.nameWrapper = Utils.findRequiredViewAsType(source, R.id.structure_name_wrapper, "field 'nameWrapper'", TextInputLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.structure_name, "field 'name'", EditText.class);
    target.addressWrapper = Utils.findRequiredViewAsType(source, R.id.address_wrapper, "field 'addressWrapper'", TextInputLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", PlaceAutocompleteTextView.class);
    target.phonePrefixWrapper = Utils.findRequiredViewAsType(source, R.id.phone_prefix_wrapper, "field 'phonePrefixWrapper'", TextInputLayout.class);
    target.phonePrefix = Utils.findRequiredViewAsType(source, R.id.phone_prefix, "field 'phonePrefix'", EditText.class);
    target.phoneNumberWrapper = Utils.findRequiredViewAsType(source, R.id.phone_number_wrapper, "field 'phoneNumberWrapper'", TextInputLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    // add_structure is both the addStructure field and a click target, so it is found untyped
    // first, then cast, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.add_structure, "field 'addStructure' and method 'onConfirmClick'");
    target.addStructure = Utils.castView(view, R.id.add_structure, "field 'addStructure'", Button.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.sports, "field 'rv'", RecyclerView.class);
    // btn_add_sport has no field on the target; its only reference is view7f0900f9, which is what
    // lets unbind clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_add_sport, "method 'onAddSportClick'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSportClick();
      }
    });
  }

  @Override
  public void unbind() {
    StructureFormFragment target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so a repeated unbind
    // fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameWrapper = null;
    target.name = null;
    target.addressWrapper = null;
    target.address = null;
    target.phonePrefixWrapper = null;
    target.phonePrefix = null;
    target.phoneNumberWrapper = null;
    target.phoneNumber = null;
    target.description = null;
    target.addStructure = null;
    target.rv = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, which the views
    // would otherwise keep reachable.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}

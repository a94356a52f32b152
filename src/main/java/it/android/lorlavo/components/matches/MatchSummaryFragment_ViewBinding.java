/*
 * Connects MatchSummaryFragment's annotated fields to views in the inflated layout, wires two
 * click handlers, and undoes all of it on unbind. The constructor looks up each id in the source
 * view and assigns the result to the fragment's field, failing when a required view is missing or
 * has the wrong type. The number and create views also get debounced click listeners that call
 * onStructurePhoneNumberClick and onCreateClick. unbind nulls every field and listener and can
 * succeed only once.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

public class MatchSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MatchSummaryFragment target;

  /**
   * Kept so unbind can remove the click listener from the phone number view.
   */
  private View view7f0903b1;

  /**
   * Kept so unbind can remove the click listener from the create button.
   */
  private View view7f0901a0;

  @UiThread
  public MatchSummaryFragment_ViewBinding(final MatchSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.number, "field 'number' and method 'onStructurePhoneNumberClick'");
    target.number = Utils.castView(view, R.id.number, "field 'number'", TextView.class);
    view7f0903b1 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling the
    // fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStructurePhoneNumberClick();
      }
    });
    target.matchType = Utils.findRequiredViewAsType(source, R.id.match_type, "field 'matchType'", TextView.class);
    target.paymentType = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'paymentType'", TextView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    target.paymentAlert = Utils.findRequiredView(source, R.id.alert, "field 'paymentAlert'");
    target.title2 = Utils.findRequiredViewAsType(source, R.id.tv_recap_data, "field 'title2'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.partner = Utils.findRequiredViewAsType(source, R.id.partner, "field 'partner'", TextView.class);
    target.structure = Utils.findRequiredViewAsType(source, R.id.structure, "field 'structure'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onCreateClick'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", AppCompatButton.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    target.bookedCheckbox = Utils.findRequiredViewAsType(source, R.id.booked_checkbox, "field 'bookedCheckbox'", AppCompatCheckBox.class);
    target.bookError = Utils.findRequiredView(source, R.id.error, "field 'bookError'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchSummaryFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv = null;
    target.rv = null;
    target.number = null;
    target.matchType = null;
    target.paymentType = null;
    target.payment = null;
    target.paymentAlert = null;
    target.title2 = null;
    target.title = null;
    target.description = null;
    target.address = null;
    target.partner = null;
    target.structure = null;
    target.share = null;
    target.role = null;
    target.create = null;
    target.bookedCheckbox = null;
    target.bookError = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes.
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}

/*
 * Connects the nine fields of a DetailsViewHolder to the views of its row by id, and releases them
 * all in unbind. Each typed lookup fails if the view is missing or has another class. The
 * constructor must finish before DetailsViewHolder reads payment's colors, because that holder
 * captures them right after binding.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class MatchDetailsAdapter$DetailsViewHolder_ViewBinding implements Unbinder {
  private MatchDetailsAdapter.DetailsViewHolder target;

  public MatchDetailsAdapter$DetailsViewHolder_ViewBinding(MatchDetailsAdapter.DetailsViewHolder target,
      View source) {
    this.target = target;

    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.paymentInfo = Utils.findRequiredViewAsType(source, R.id.payment_info, "field 'paymentInfo'", ImageView.class);
    target.ivVisibility = Utils.findRequiredViewAsType(source, R.id.iv_visibility, "field 'ivVisibility'", ImageView.class);
    target.visibility = Utils.findRequiredViewAsType(source, R.id.visibility, "field 'visibility'", TextView.class);
    target.structure = Utils.findRequiredViewAsType(source, R.id.structure, "field 'structure'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // A plain View lookup with no cast, because DetailsViewHolder.bind only toggles this view's
    // visibility.
    target.alert = Utils.findRequiredView(source, R.id.alert, "field 'alert'");
  }

  @Override
  public void unbind() {
    MatchDetailsAdapter.DetailsViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
    target.paymentInfo = null;
    target.ivVisibility = null;
    target.visibility = null;
    target.structure = null;
    target.address = null;
    target.payment = null;
    target.message = null;
    target.alert = null;
  }
}

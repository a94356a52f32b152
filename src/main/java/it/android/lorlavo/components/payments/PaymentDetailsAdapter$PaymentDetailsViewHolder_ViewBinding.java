/*
 * Connects the four views of a payment row holder to its fields and clears them in unbind; the
 * title id comes from the com.hbb20 R class and the other ids from the app's own, matching the
 * holder's annotations.
 */
package it.android.lorlavo.components.payments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;

public class PaymentDetailsAdapter$PaymentDetailsViewHolder_ViewBinding implements Unbinder {
    private PaymentDetailsAdapter.PaymentDetailsViewHolder target;

    public PaymentDetailsAdapter$PaymentDetailsViewHolder_ViewBinding(PaymentDetailsAdapter.PaymentDetailsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is of another class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.details, "field 'details'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.amount, "field 'amount'", TextView.class);
        target.invoice = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.invoice, "field 'invoice'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentDetailsAdapter.PaymentDetailsViewHolder target = this.target;
        // A second call finds a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.details = null;
        target.amount = null;
        target.invoice = null;
    }
}

/*
 * Connects the recycler and the day label of a payments day holder to its fields and clears them
 * in unbind; ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package it.android.lorlavo.components.payments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class PaymentsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private PaymentsAdapter.HeaderViewHolder target;

    public PaymentsAdapter$HeaderViewHolder_ViewBinding(PaymentsAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentsAdapter.HeaderViewHolder target = this.target;
        // A second unbind finds the target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.day = null;
    }
}

/*
 * Binds AdvViewHolder's ad container from the row view; unbind clears it once.
 */
package it.android.lorlavo.ui.dfp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class AdvViewHolder_ViewBinding implements Unbinder {
    private AdvViewHolder target;

    public AdvViewHolder_ViewBinding(AdvViewHolder target, View source) {
        this.target = target;

        // Throws if the row lacks ad_container or it is not a LinearLayout.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdvViewHolder target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adContainer = null;
    }
}

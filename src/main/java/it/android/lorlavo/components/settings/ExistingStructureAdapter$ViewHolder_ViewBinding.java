/*
 * Connects the two TextViews of an existing-structure row to the matching ViewHolder fields by
 * view ID. On unbind it clears them, so the holder no longer refers to the row's views.
 */
package it.android.lorlavo.components.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class ExistingStructureAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holder currently bound. Unbind sets it to null, which is how a second unbind is detected and
     * rejected.
     */
    private ExistingStructureAdapter.ViewHolder target;

    @UiThread
    public ExistingStructureAdapter$ViewHolder_ViewBinding(ExistingStructureAdapter.ViewHolder target, View source)
    {
        this.target = target;
        // Each lookup fails with an error naming the quoted field if the ID is missing from the
        // row layout or has another view type.
        target.structure = Utils.findRequiredViewAsType(source, R.id.structure, "field 'structure'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ExistingStructureAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.structure = null;
        target.address = null;
    }
}

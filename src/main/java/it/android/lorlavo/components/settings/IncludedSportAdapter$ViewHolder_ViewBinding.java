/*
 * Connects the sport label and the remove icon of an included-sport row to the ViewHolder fields
 * by view ID. Unbind clears both fields again.
 */
package it.android.lorlavo.components.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class IncludedSportAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a second unbind then finds null and throws.
     */
    private IncludedSportAdapter.ViewHolder target;

    @UiThread
    public IncludedSportAdapter$ViewHolder_ViewBinding(IncludedSportAdapter.ViewHolder target, View source)
    {
        this.target = target;
        target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", TextView.class);
        // The ImageView with ID iv_remove is stored in the field named remove, which
        // IncludedSportAdapter uses as the click target.
        target.remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'remove'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        IncludedSportAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sport = null;
        target.remove = null;
    }
}

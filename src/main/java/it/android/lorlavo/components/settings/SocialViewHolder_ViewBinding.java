/*
 * Binds the Google and Facebook buttons of SocialViewHolder by view ID and clears both fields on
 * unbind.
 */
package it.android.lorlavo.components.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class SocialViewHolder_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a later unbind finds null and throws IllegalStateException.
     */
    private SocialViewHolder target;

    @UiThread
    public SocialViewHolder_ViewBinding(SocialViewHolder target, View source)
    {
        this.target = target;
        // Lookups fail with an error naming the quoted field if the button is missing from the
        // layout.
        target.google = Utils.findRequiredViewAsType(source, R.id.google, "field 'google'", AppCompatButton.class);
        target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SocialViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.google = null;
        target.facebook = null;
    }
}

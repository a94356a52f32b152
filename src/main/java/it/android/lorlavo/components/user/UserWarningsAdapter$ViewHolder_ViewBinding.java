/*
 * Binds the title text and the button container of a warnings row holder, and clears both in
 * unbind.
 */
package it.android.lorlavo.components.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;

public class UserWarningsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserWarningsAdapter.ViewHolder target;

    /**
     * Both views are required, so a row layout lacking either id makes the lookup throw.
     */
    public UserWarningsAdapter$ViewHolder_ViewBinding(UserWarningsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.match_container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nulling target before clearing the fields makes a second unbind throw
        // IllegalStateException.
        UserWarningsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.container = null;
    }
}

/*
 * Connects the views of a StatisticsFragment to its fields and releases them again. The
 * constructor looks up each id in the inflated view and assigns it to the field; unbind nulls the
 * same fields and drops the target. ButterKnife.bind(fragment, view) finds this class by its name
 * and returns it as the fragment's Unbinder, so each bind must be paired with exactly one unbind.
 */
package it.android.lorlavo.components.matches.stats;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings have already been
     * cleared.
     */
    private StatisticsFragment target;

    public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted field name appears in that error message.
        target.pnumber1 = Utils.findRequiredViewAsType(source, R.id.pnumber1, "field 'pnumber1'", TextView.class);
        target.pnumber2 = Utils.findRequiredViewAsType(source, R.id.pnumber2, "field 'pnumber2'", TextView.class);
        target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb1, "field 'pb1'", ProgressBar.class);
        target.pb2 = Utils.findRequiredViewAsType(source, R.id.pb2, "field 'pb2'", ProgressBar.class);
        target.team1 = Utils.findRequiredViewAsType(source, R.id.team1, "field 'team1'", TextView.class);
        target.team2 = Utils.findRequiredViewAsType(source, R.id.team2, "field 'team2'", TextView.class);
        target.level1 = Utils.findRequiredViewAsType(source, R.id.level1, "field 'level1'", TextView.class);
        target.level2 = Utils.findRequiredViewAsType(source, R.id.level2, "field 'level2'", TextView.class);
        target.pred1 = Utils.findRequiredViewAsType(source, R.id.pred1, "field 'pred1'", TextView.class);
        target.pred2 = Utils.findRequiredViewAsType(source, R.id.pred2, "field 'pred2'", TextView.class);
        target.quot1 = Utils.findRequiredViewAsType(source, R.id.quot1, "field 'quot1'", TextView.class);
        target.quot2 = Utils.findRequiredViewAsType(source, R.id.quot2, "field 'quot2'", TextView.class);

        // The role count views follow the same rule, so the layout must contain all eight of them.
        target.gk1 = Utils.findRequiredViewAsType(source, R.id.gk1, "field 'gk1'", TextView.class);
        target.gk2 = Utils.findRequiredViewAsType(source, R.id.gk2, "field 'gk2'", TextView.class);
        target.def1 = Utils.findRequiredViewAsType(source, R.id.def1, "field 'def1'", TextView.class);
        target.def2 = Utils.findRequiredViewAsType(source, R.id.def2, "field 'def2'", TextView.class);
        target.mf1 = Utils.findRequiredViewAsType(source, R.id.mf1, "field 'mf1'", TextView.class);
        target.mf2 = Utils.findRequiredViewAsType(source, R.id.mf2, "field 'mf2'", TextView.class);
        target.str1 = Utils.findRequiredViewAsType(source, R.id.str1, "field 'str1'", TextView.class);
        target.str2 = Utils.findRequiredViewAsType(source, R.id.str2, "field 'str2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local and clears the field before nulling the views, so a second
        // unbind finds null and throws instead of running again.
        StatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so the fragment keeps no reference to the
        // views that are being torn down.
        target.pnumber1 = null;
        target.pnumber2 = null;
        target.pb1 = null;
        target.pb2 = null;
        target.team1 = null;
        target.team2 = null;
        target.level1 = null;
        target.level2 = null;
        target.pred1 = null;
        target.pred2 = null;
        target.quot1 = null;
        target.quot2 = null;

        target.gk1 = null;
        target.gk2 = null;
        target.def1 = null;
        target.def2 = null;
        target.mf1 = null;
        target.mf2 = null;
        target.str1 = null;
        target.str2 = null;
    }
}

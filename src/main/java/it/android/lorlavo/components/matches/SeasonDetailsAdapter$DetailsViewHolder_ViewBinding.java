/*
 * Assigns eight TextView fields of a SeasonDetailsAdapter.DetailsViewHolder from its row by id,
 * and nulls all of them on unbind. One instance serves one holder.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class SeasonDetailsAdapter$DetailsViewHolder_ViewBinding implements Unbinder {
  private SeasonDetailsAdapter.DetailsViewHolder target;

  @UiThread
  public SeasonDetailsAdapter$DetailsViewHolder_ViewBinding(
      SeasonDetailsAdapter.DetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing. The single layout used for both header and data
    // rows must therefore contain all eight views.
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.played = Utils.findRequiredViewAsType(source, R.id.g, "field 'played'", TextView.class);
    target.drawns = Utils.findRequiredViewAsType(source, R.id.n, "field 'drawns'", TextView.class);
    target.wons = Utils.findRequiredViewAsType(source, R.id.v, "field 'wons'", TextView.class);
    target.losts = Utils.findRequiredViewAsType(source, R.id.p, "field 'losts'", TextView.class);
    target.mom = Utils.findRequiredViewAsType(source, R.id.mom, "field 'mom'", TextView.class);
    target.lostGoals = Utils.findRequiredViewAsType(source, R.id.gi, "field 'lostGoals'", TextView.class);
    target.scoredGoals = Utils.findRequiredViewAsType(source, R.id.gf, "field 'scoredGoals'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonDetailsAdapter.DetailsViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.year = null;
    target.played = null;
    target.drawns = null;
    target.wons = null;
    target.losts = null;
    target.mom = null;
    target.lostGoals = null;
    target.scoredGoals = null;
  }
}

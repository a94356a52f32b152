/*
 * Gives a StatsViewHolder its two average-level labels, two progress bars and the stats image, and
 * releases them on unbind. Every lookup checks the view class, so, for example, a TextView under
 * progress1 fails here. The adapter builds StatsViewHolder from both row_stats and row_statistics,
 * so both layouts go through this binding and each must contain all five ids.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class NewRosterAdapter$StatsViewHolder_ViewBinding implements Unbinder {
  private NewRosterAdapter.StatsViewHolder target;

  public NewRosterAdapter$StatsViewHolder_ViewBinding(NewRosterAdapter.StatsViewHolder target,
      View source) {
    this.target = target;

    target.pnumber1 = Utils.findRequiredViewAsType(source, R.id.pnumber1, "field 'pnumber1'", TextView.class);
    target.pnumber2 = Utils.findRequiredViewAsType(source, R.id.pnumber2, "field 'pnumber2'", TextView.class);
    // The progress1 and progress2 ids feed the fields pb1 and pb2.
    target.pb1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'pb1'", ProgressBar.class);
    target.pb2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'pb2'", ProgressBar.class);
    target.stats = Utils.findRequiredViewAsType(source, R.id.stats, "field 'stats'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewRosterAdapter.StatsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pnumber1 = null;
    target.pnumber2 = null;
    target.pb1 = null;
    target.pb2 = null;
    target.stats = null;
  }
}

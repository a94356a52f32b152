/*
 * Attaches a scheduled-matches holder's title, match list and show-more button from its row view.
 * Each is looked up by id and checked against the expected widget type, and all three are nulled
 * on unbind.
 */
package it.android.lorlavo.components.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class HomeAdapter$ScheduledMatchesViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ScheduledMatchesViewHolder target;

  public HomeAdapter$ScheduledMatchesViewHolder_ViewBinding(HomeAdapter.ScheduledMatchesViewHolder target,
      View source) {
    this.target = target;

    // The title comes from the next_match_title id, not from the generic title id that the other
    // holders use.
    target.title = Utils.findRequiredViewAsType(source, R.id.next_match_title, "field 'title'", TextView.class);
    target.rvNextMatches = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvNextMatches'", RecyclerView.class);
    target.buttonShowMore = Utils.findRequiredViewAsType(source, R.id.btn_show_more, "field 'buttonShowMore'", Button.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ScheduledMatchesViewHolder target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvNextMatches = null;
    target.buttonShowMore = null;
  }
}

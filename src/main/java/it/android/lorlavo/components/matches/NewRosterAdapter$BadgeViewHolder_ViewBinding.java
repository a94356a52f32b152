/*
 * Attaches the badge row's two badge images, two team labels and vs label to a
 * NewRosterAdapter.BadgeViewHolder, then releases them on unbind. Each lookup finds the view by id
 * in the row and checks its class, so a layout that lacks one of these ids, or holds a different
 * view type under it, fails while the holder is being built.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class NewRosterAdapter$BadgeViewHolder_ViewBinding implements Unbinder {
  private NewRosterAdapter.BadgeViewHolder target;

  public NewRosterAdapter$BadgeViewHolder_ViewBinding(NewRosterAdapter.BadgeViewHolder target,
      View source) {
    this.target = target;

    target.badge1 = Utils.findRequiredViewAsType(source, R.id.badge1, "field 'badge1'", ImageView.class);
    target.badge2 = Utils.findRequiredViewAsType(source, R.id.badge2, "field 'badge2'", ImageView.class);
    target.team1 = Utils.findRequiredViewAsType(source, R.id.team1, "field 'team1'", TextView.class);
    target.team2 = Utils.findRequiredViewAsType(source, R.id.team2, "field 'team2'", TextView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", TextView.class);
  }

  @Override
  public void unbind() {
    NewRosterAdapter.BadgeViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badge1 = null;
    target.badge2 = null;
    target.team1 = null;
    target.team2 = null;
    target.vs = null;
  }
}

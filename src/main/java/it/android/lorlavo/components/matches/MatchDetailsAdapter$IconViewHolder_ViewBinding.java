/*
 * Connects the play, follow and invite TextViews of an IconViewHolder to its row by id, and
 * releases them in unbind. The adapter then attaches its click listener to all three, so each
 * lookup must succeed first; a missing view fails at construction.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class MatchDetailsAdapter$IconViewHolder_ViewBinding implements Unbinder {
  private MatchDetailsAdapter.IconViewHolder target;

  public MatchDetailsAdapter$IconViewHolder_ViewBinding(MatchDetailsAdapter.IconViewHolder target,
      View source) {
    this.target = target;

    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsAdapter.IconViewHolder target = this.target;
    // A repeated unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play = null;
    target.follow = null;
    target.invite = null;
  }
}

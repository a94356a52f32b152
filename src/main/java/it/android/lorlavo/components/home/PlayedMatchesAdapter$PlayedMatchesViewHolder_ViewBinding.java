/*
 * Connects the played-match page holder's thirteen view fields to views found by id in the page
 * layout, and releases them on unbind. Field names do not always match ids: noShow reads noshow
 * and tvVoting reads tv_voting.
 */
package it.android.lorlavo.components.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class PlayedMatchesAdapter$PlayedMatchesViewHolder_ViewBinding implements Unbinder {
  private PlayedMatchesAdapter.PlayedMatchesViewHolder target;

  public PlayedMatchesAdapter$PlayedMatchesViewHolder_ViewBinding(
      PlayedMatchesAdapter.PlayedMatchesViewHolder target, View source) {
    this.target = target;

    // Any missing id throws with the field description, so a layout without one of these views
    // fails when the page is created rather than on first use.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.tvVote = Utils.findRequiredViewAsType(source, R.id.tvVote, "field 'tvVote'", TextView.class);
    target.goal = Utils.findRequiredViewAsType(source, R.id.goal, "field 'goal'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.cockade = Utils.findRequiredViewAsType(source, R.id.cockade, "field 'cockade'", ImageView.class);
    target.noShow = Utils.findRequiredViewAsType(source, R.id.noshow, "field 'noShow'", TextView.class);
    target.tvVoting = Utils.findRequiredViewAsType(source, R.id.tv_voting, "field 'tvVoting'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    // The button and the player container are looked up with their own widget types, so the views
    // behind these ids must be instances of AppCompatButton and ConstraintLayout.
    target.buttonReport = Utils.findRequiredViewAsType(source, R.id.button_report, "field 'buttonReport'", AppCompatButton.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'playerContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayedMatchesAdapter.PlayedMatchesViewHolder target = this.target;
    // A second unbind throws because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled, mirroring the lookups in the constructor.
    target.name = null;
    target.role = null;
    target.tvVote = null;
    target.goal = null;
    target.picture = null;
    target.time = null;
    target.date = null;
    target.cockade = null;
    target.noShow = null;
    target.tvVoting = null;
    target.score = null;
    target.buttonReport = null;
    target.playerContainer = null;
  }
}

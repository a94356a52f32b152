/*
 * Fills the nine view fields of ReportVoteAdapter.PlayerViewHolder from a player row and sets each
 * one to null on unbind. Every lookup is required, so a missing id or a view of the wrong type
 * fails when the binding is built, and unbinding twice throws IllegalStateException.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class ReportVoteAdapter$PlayerViewHolder_ViewBinding implements Unbinder {
  private ReportVoteAdapter.PlayerViewHolder target;

  public ReportVoteAdapter$PlayerViewHolder_ViewBinding(ReportVoteAdapter.PlayerViewHolder target,
      View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.vote = Utils.findRequiredViewAsType(source, R.id.vote, "field 'vote'", TextView.class);
    // user, noshow and late are plain Views. user is the click target whose tag holds the Player.
    target.user = Utils.findRequiredView(source, R.id.user, "field 'user'");
    target.noshow = Utils.findRequiredView(source, R.id.noshow, "field 'noshow'");
    target.late = Utils.findRequiredView(source, R.id.late, "field 'late'");
    // The field cl is bound to the id cl_vote; the names differ.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl_vote, "field 'cl'", ConstraintLayout.class);
    // The adapter converts the seek bar's progress to and from a vote through VoteManager.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    ReportVoteAdapter.PlayerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.role = null;
    target.vote = null;
    target.user = null;
    target.noshow = null;
    target.late = null;
    target.cl = null;
    target.seekBar = null;
  }
}

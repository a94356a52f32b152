/*
 * Wires the sixteen views of a full player row onto a PlayerViewHolder and releases them again.
 * The constructor resolves each id in the row and checks the class wherever the field is typed, so
 * a layout without one of these ids, or with a wrong view type under it, fails while the holder is
 * being built rather than later. unbind drops the held target first and then nulls every field. A
 * repeated call throws.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class NewRosterAdapter$PlayerViewHolder_ViewBinding implements Unbinder {
  private NewRosterAdapter.PlayerViewHolder target;

  public NewRosterAdapter$PlayerViewHolder_ViewBinding(NewRosterAdapter.PlayerViewHolder target,
      View source) {
    this.target = target;

    // Several ids end in 1 (picture1, name1, role1, vote1, cockade1) while their fields do not.
    // The quoted field names in these calls must match the holder's field names, not the ids.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.picture1, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role1, "field 'role'", TextView.class);
    target.vote = Utils.findRequiredViewAsType(source, R.id.vote1, "field 'vote'", TextView.class);
    target.noShow = Utils.findRequiredViewAsType(source, R.id.noshow, "field 'noShow'", TextView.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'warning'", ImageView.class);
    target.cockadeManOfTheMatch = Utils.findRequiredViewAsType(source, R.id.cockade1, "field 'cockadeManOfTheMatch'", ImageView.class);
    target.myself = Utils.findRequiredViewAsType(source, R.id.myself, "field 'myself'", ImageView.class);
    target.subscriber = Utils.findRequiredViewAsType(source, R.id.subscriber, "field 'subscriber'", ImageView.class);
    // The left_player id lands in homePlayer. This is the container the holder tints to mark the
    // selected player, and it must be a ConstraintLayout.
    target.homePlayer = Utils.findRequiredViewAsType(source, R.id.left_player, "field 'homePlayer'", ConstraintLayout.class);
    // The two level containers are taken as plain views because the holder only changes their
    // visibility.
    target.leftLevelContainer = Utils.findRequiredView(source, R.id.left_level_container, "field 'leftLevelContainer'");
    target.rightLevelContainer = Utils.findRequiredView(source, R.id.right_level_container, "field 'rightLevelContainer'");
    target.leftProgressBar = Utils.findRequiredViewAsType(source, R.id.left_progress_bar, "field 'leftProgressBar'", ProgressBar.class);
    target.leftLevel = Utils.findRequiredViewAsType(source, R.id.left_level, "field 'leftLevel'", TextView.class);
    target.rightProgressBar = Utils.findRequiredViewAsType(source, R.id.right_progress_bar, "field 'rightProgressBar'", ProgressBar.class);
    target.rightLevel = Utils.findRequiredViewAsType(source, R.id.right_level, "field 'rightLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    NewRosterAdapter.PlayerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.role = null;
    target.vote = null;
    target.noShow = null;
    target.warning = null;
    target.cockadeManOfTheMatch = null;
    target.myself = null;
    target.subscriber = null;
    target.homePlayer = null;
    target.leftLevelContainer = null;
    target.rightLevelContainer = null;
    target.leftProgressBar = null;
    target.leftLevel = null;
    target.rightProgressBar = null;
    target.rightLevel = null;
  }
}

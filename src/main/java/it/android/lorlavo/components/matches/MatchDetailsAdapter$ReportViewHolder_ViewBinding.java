/*
 * Connects the fields of a ReportViewHolder to the views of the score row and clears them in
 * unbind. The two scorer columns and the ball column are bound as LinearLayouts, because
 * ReportViewHolder empties and refills them with inflated child rows on each bind. modify is a
 * plain View whose only uses are a click listener and visibility toggling.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class MatchDetailsAdapter$ReportViewHolder_ViewBinding implements Unbinder {
  private MatchDetailsAdapter.ReportViewHolder target;

  public MatchDetailsAdapter$ReportViewHolder_ViewBinding(MatchDetailsAdapter.ReportViewHolder target,
      View source) {
    this.target = target;

    target.badge1 = Utils.findRequiredViewAsType(source, R.id.badge1, "field 'badge1'", ImageView.class);
    target.badge2 = Utils.findRequiredViewAsType(source, R.id.badge2, "field 'badge2'", ImageView.class);
    target.team1 = Utils.findRequiredViewAsType(source, R.id.team1, "field 'team1'", TextView.class);
    target.team2 = Utils.findRequiredViewAsType(source, R.id.team2, "field 'team2'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    // The left_scorers view is stored in left and right_scorers in right; addScorers later tells
    // the columns apart by these ids.
    target.left = Utils.findRequiredViewAsType(source, R.id.left_scorers, "field 'left'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right_scorers, "field 'right'", LinearLayout.class);
    target.balls = Utils.findRequiredViewAsType(source, R.id.balls, "field 'balls'", LinearLayout.class);
    target.modify = Utils.findRequiredView(source, R.id.modify, "field 'modify'");
  }

  @Override
  public void unbind() {
    MatchDetailsAdapter.ReportViewHolder target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badge1 = null;
    target.badge2 = null;
    target.team1 = null;
    target.team2 = null;
    target.score = null;
    target.left = null;
    target.right = null;
    target.balls = null;
    target.modify = null;
  }
}

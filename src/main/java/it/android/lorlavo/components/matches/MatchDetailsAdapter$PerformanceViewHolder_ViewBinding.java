/*
 * Connects the ten fields of a PerformanceViewHolder to the views of a man-of-the-match style card
 * and clears them in unbind. The same binding serves both the man-of-the-match row and the
 * your-performance row, because the adapter inflates one layout and one holder class for both. The
 * ids are drawn from more than one R class, and each typed lookup fails if the view is missing or
 * has another class.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;

public class MatchDetailsAdapter$PerformanceViewHolder_ViewBinding implements Unbinder {
  private MatchDetailsAdapter.PerformanceViewHolder target;

  public MatchDetailsAdapter$PerformanceViewHolder_ViewBinding(
      MatchDetailsAdapter.PerformanceViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.picture, "field 'picture'", ImageView.class);
    target.cup = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.cup, "field 'cup'", ImageView.class);
    target.cockade = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.cockade, "field 'cockade'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.stripe.android.payments.R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.role, "field 'role'", TextView.class);
    target.vote = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.vote, "field 'vote'", TextView.class);
    target.goal = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.goal, "field 'goal'", TextView.class);
    target.badge = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.badge, "field 'badge'", ImageView.class);
    // The share_grade view lands in the field share; the adapter's onClick matches it by
    // R.id.share_grade and reads the Player from its tag.
    target.share = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.share_grade, "field 'share'", Button.class);
  }

  @Override
  public void unbind() {
    MatchDetailsAdapter.PerformanceViewHolder target = this.target;
    // target is nulled before the fields, so unbind cannot run twice without throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.picture = null;
    target.cup = null;
    target.cockade = null;
    target.name = null;
    target.role = null;
    target.vote = null;
    target.goal = null;
    target.badge = null;
    target.share = null;
  }
}

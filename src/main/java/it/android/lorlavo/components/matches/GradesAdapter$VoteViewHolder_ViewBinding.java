/*
 * Attaches the nine views of a grades vote row to a GradesAdapter.VoteViewHolder and detaches them
 * again. Each typed lookup finds the view by id under source and casts it to the named class,
 * failing with the quoted field name if either step cannot succeed. unbind reverses this and works
 * only once.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.payments.R;

public class GradesAdapter$VoteViewHolder_ViewBinding implements Unbinder {
  private GradesAdapter.VoteViewHolder target;

  public GradesAdapter$VoteViewHolder_ViewBinding(GradesAdapter.VoteViewHolder target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.rv, "field 'rv'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.role, "field 'role'", TextView.class);
    target.tvVote = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.tvVote, "field 'tvVote'", TextView.class);
    target.goal = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.goal, "field 'goal'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.picture, "field 'picture'", ImageView.class);
    target.cockade = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.cockade, "field 'cockade'", ImageView.class);
    target.badge = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.badge, "field 'badge'", ImageView.class);
    // noshow is looked up as a plain View because the holder only toggles its visibility.
    target.noshow = Utils.findRequiredView(source, it.android.lorlavo.R.id.noshow, "field 'noshow'");
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    GradesAdapter.VoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.name = null;
    target.role = null;
    target.tvVote = null;
    target.goal = null;
    target.picture = null;
    target.cockade = null;
    target.badge = null;
    target.noshow = null;
  }
}

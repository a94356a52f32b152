/*
 * Fills the six view fields of a VotingUsersAdapter.ViewHolder from its row layout and clears them
 * on unbind. Each lookup throws if the id is missing. The typed lookups also throw if the view is
 * of another class.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.payments.R;

public class VotingUsersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VotingUsersAdapter.ViewHolder target;

  public VotingUsersAdapter$ViewHolder_ViewBinding(VotingUsersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.name, "field 'name'", TextView.class);
    target.vote = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.vote, "field 'vote'", TextView.class);
    // The row ids tv and et back readOnlyMessage and writeMessage respectively.
    target.readOnlyMessage = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.tv, "field 'readOnlyMessage'", TextView.class);
    target.separator = Utils.findRequiredView(source, it.android.lorlavo.R.id.separator, "field 'separator'");
    target.writeMessage = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.et, "field 'writeMessage'", EditText.class);
    target.noshow = Utils.findRequiredView(source, it.android.lorlavo.R.id.noshow, "field 'noshow'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind call
    // throws instead of clearing the fields twice.
    VotingUsersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.vote = null;
    target.readOnlyMessage = null;
    target.separator = null;
    target.writeMessage = null;
    target.noshow = null;
  }
}

/*
 * Stores the row's request-invite view on an InviteEnabledViewHolder and clears it on unbind. The
 * lookup returns a plain View and fails if the id is absent from the row. unbind throws if the
 * target has already been released.
 */
package it.android.lorlavo.components.matches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class NewRosterAdapter$InviteEnabledViewHolder_ViewBinding implements Unbinder {
  private NewRosterAdapter.InviteEnabledViewHolder target;

  public NewRosterAdapter$InviteEnabledViewHolder_ViewBinding(
      NewRosterAdapter.InviteEnabledViewHolder target, View source) {
    this.target = target;

    target.requestInvite = Utils.findRequiredView(source, R.id.request_invite, "field 'requestInvite'");
  }

  @Override
  public void unbind() {
    NewRosterAdapter.InviteEnabledViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestInvite = null;
  }
}

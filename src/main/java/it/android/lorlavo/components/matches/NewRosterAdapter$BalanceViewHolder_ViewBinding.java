/*
 * Stores the row's balance button on a BalanceViewHolder after checking that it is a Button.
 * unbind clears the field and the held target, and a second unbind throws because the target is
 * already null.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class NewRosterAdapter$BalanceViewHolder_ViewBinding implements Unbinder {
  private NewRosterAdapter.BalanceViewHolder target;

  public NewRosterAdapter$BalanceViewHolder_ViewBinding(NewRosterAdapter.BalanceViewHolder target,
      View source) {
    this.target = target;

    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", Button.class);
  }

  @Override
  public void unbind() {
    NewRosterAdapter.BalanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;
  }
}

/*
 * Fills the two radio button fields of a CanEnrollViewHolder from its row view and clears them on
 * unbind. Each lookup throws if the id is missing or the view is not a RadioButton. A second
 * unbind throws.
 */
package it.android.lorlavo.components.settings;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class AccountAdapter$CanEnrollViewHolder_ViewBinding implements Unbinder {
  private AccountAdapter.CanEnrollViewHolder target;

  @UiThread
  public AccountAdapter$CanEnrollViewHolder_ViewBinding(AccountAdapter.CanEnrollViewHolder target,
      View source) {
    this.target = target;

    target.nobody = Utils.findRequiredViewAsType(source, R.id.rb_nobody, "field 'nobody'", RadioButton.class);
    // Both radios must exist in the same row view, since the adapter's click listener compares the
    // clicked view against followedUsers.
    target.followedUsers = Utils.findRequiredViewAsType(source, R.id.rb_followed_users, "field 'followedUsers'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAdapter.CanEnrollViewHolder target = this.target;
    // The check on target turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nobody = null;
    target.followedUsers = null;
  }
}

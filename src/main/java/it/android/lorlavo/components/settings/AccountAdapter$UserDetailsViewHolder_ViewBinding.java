/*
 * Fills a UserDetailsViewHolder with three text fields, four buttons and one plain separator view,
 * all looked up by id in the row view, and nulls every one of them on unbind. A missing id or a
 * view of the wrong type makes the constructor throw, which names the field involved. After unbind
 * the holder has no views left, and a second unbind throws.
 */
package it.android.lorlavo.components.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class AccountAdapter$UserDetailsViewHolder_ViewBinding implements Unbinder {
  private AccountAdapter.UserDetailsViewHolder target;

  @UiThread
  public AccountAdapter$UserDetailsViewHolder_ViewBinding(
      AccountAdapter.UserDetailsViewHolder target, View source) {
    this.target = target;

    // The three text fields only need to be TextViews. The modify and verify views must be
    // AppCompatButtons.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.modifyEmail = Utils.findRequiredViewAsType(source, R.id.modify_email, "field 'modifyEmail'", AppCompatButton.class);
    target.modifyPassword = Utils.findRequiredViewAsType(source, R.id.modify_password, "field 'modifyPassword'", AppCompatButton.class);
    target.modifyPhone = Utils.findRequiredViewAsType(source, R.id.modify_phone, "field 'modifyPhone'", AppCompatButton.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", AppCompatButton.class);
    // line is fetched without a type check because the holder only toggles its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAdapter.UserDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.email = null;
    target.password = null;
    target.phoneNumber = null;
    target.modifyEmail = null;
    target.modifyPassword = null;
    target.modifyPhone = null;
    target.verify = null;
    target.line = null;
  }
}

/*
 * Fills a ButtonViewHolder's button field from the row view, taking the view with id
 * button_active, and clears the field again on unbind. The constructor is meant for the UI thread,
 * and unbind may run only once.
 */
package it.android.lorlavo.components.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class AccountAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private AccountAdapter.ButtonViewHolder target;

  @UiThread
  public AccountAdapter$ButtonViewHolder_ViewBinding(AccountAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an AppCompatButton, naming the field in the
    // message.
    target.button = Utils.findRequiredViewAsType(source, R.id.button_active, "field 'button'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAdapter.ButtonViewHolder target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}

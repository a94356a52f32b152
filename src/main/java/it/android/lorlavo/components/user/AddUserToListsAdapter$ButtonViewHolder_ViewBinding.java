/*
 * Looks up the confirm button in the button row's view and stores it on the holder, then clears
 * that reference on unbind so the holder no longer keeps the view.
 */
package it.android.lorlavo.components.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class AddUserToListsAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private AddUserToListsAdapter.ButtonViewHolder target;

  @UiThread
  public AddUserToListsAdapter$ButtonViewHolder_ViewBinding(AddUserToListsAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AddUserToListsAdapter.ButtonViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
  }
}

/*
 * Fills the view fields of an invited-user row holder from its item view, and clears them again on
 * unbind. Each lookup must find a view of the stated type, or the binding fails.
 */
package it.android.lorlavo.components.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class InvitedOnLorlavoUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitedOnLorlavoUserListAdapter.ViewHolder target;

  @UiThread
  public InvitedOnLorlavoUserListAdapter$ViewHolder_ViewBinding(
      InvitedOnLorlavoUserListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", AppCompatImageButton.class);
    // The name and description fields are looked up with ids from the payments library's R class,
    // so these ids have to be the ones used in the row layout.
    target.name = Utils.findRequiredViewAsType(source, com.stripe.android.payments.R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.stripe.android.payments.R.id.description, "field 'description'", TextView.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", ImageView.class);
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container, "field 'userContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InvitedOnLorlavoUserListAdapter.ViewHolder target = this.target;
    // The target is read into a local variable and this.target is cleared before the fields are
    // nulled, so a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row views once the binding is
    // cleared.
    target.edit = null;
    target.name = null;
    target.description = null;
    target.userPicture = null;
    target.userContainer = null;
  }
}

/*
 * Fills the list-name, member-count and checkbox fields of a list row holder from the inflated row
 * view, and clears all three on unbind. The constructor must run before the holder's bind()
 * touches those fields.
 */
package it.android.lorlavo.components.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class AddUserToListsAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private AddUserToListsAdapter.ListViewHolder target;

  @UiThread
  public AddUserToListsAdapter$ListViewHolder_ViewBinding(AddUserToListsAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view type, so a row layout
    // lacking any of these three ids fails when the holder is created.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddUserToListsAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.count = null;
    target.checkBox = null;
  }
}

/*
 * Attaches a standard widget holder's two action buttons, title, description and image from its
 * row view by id, each checked against its widget type, and releases them in unbind. The buttons
 * must be bound here before the adapter assigns click listeners to them right after it creates the
 * holder.
 */
package it.android.lorlavo.components.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class HomeAdapter$StandardViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.StandardViewHolder target;

  public HomeAdapter$StandardViewHolder_ViewBinding(HomeAdapter.StandardViewHolder target, View source) {
    this.target = target;

    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.StandardViewHolder target = this.target;
    // Once target is null the binding is spent, so repeated unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonConfirm = null;
    target.buttonCancel = null;
    target.title = null;
    target.description = null;
    target.image = null;
  }
}

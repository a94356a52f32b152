/*
 * Binds a replace row's substitute button, the replaced user's avatar and name, and the
 * free-banner view onto a ReplaceViewHolder, and clears them on unbind. substitute and free are
 * looked up as plain views. avatar and name are checked as ImageView and TextView.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class NewRosterAdapter$ReplaceViewHolder_ViewBinding implements Unbinder {
  private NewRosterAdapter.ReplaceViewHolder target;

  public NewRosterAdapter$ReplaceViewHolder_ViewBinding(NewRosterAdapter.ReplaceViewHolder target,
      View source) {
    this.target = target;

    target.substitute = Utils.findRequiredView(source, R.id.substitute, "field 'substitute'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_replace_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_replace_name, "field 'name'", TextView.class);
    // The iv_free1 id is also used by the enroll-friend row. Each lookup is resolved within its
    // own row view.
    target.free = Utils.findRequiredView(source, R.id.iv_free1, "field 'free'");
  }

  @Override
  public void unbind() {
    NewRosterAdapter.ReplaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.substitute = null;
    target.avatar = null;
    target.name = null;
    target.free = null;
  }
}

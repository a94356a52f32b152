/*
 * Fills the user-advice row holder's five view fields by looking up each id in the row view, and
 * clears them again on unbind.
 */
package it.android.lorlavo.components.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class NotificationsAdapter$UserAdviceViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.UserAdviceViewHolder target;

  public NotificationsAdapter$UserAdviceViewHolder_ViewBinding(
      NotificationsAdapter.UserAdviceViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when its id is missing from the layout,
    // so a broken layout surfaces at holder creation.
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", ImageView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.advice = Utils.findRequiredViewAsType(source, R.id.advice, "field 'advice'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.UserAdviceViewHolder target = this.target;
    // Unbinding is allowed once; the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPicture = null;
    target.separator = null;
    target.message = null;
    target.advice = null;
    target.time = null;
  }
}

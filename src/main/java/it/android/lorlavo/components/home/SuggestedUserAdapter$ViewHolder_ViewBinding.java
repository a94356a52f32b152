/*
 * Looks up the five row views of a suggested-user ViewHolder by resource id, checks each against
 * its expected widget type and stores it in the holder's fields. unbind later clears those fields.
 * One binding instance serves one holder and can be unbound only once.
 */
package it.android.lorlavo.components.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class SuggestedUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestedUserAdapter.ViewHolder target;

  public SuggestedUserAdapter$ViewHolder_ViewBinding(SuggestedUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change that drops or retypes a view fails here. The quoted text names the field
    // in that error message.
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pb'", ProgressBar.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SuggestedUserAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPicture = null;
    target.userName = null;
    target.number = null;
    target.pb = null;
    target.star = null;
  }
}

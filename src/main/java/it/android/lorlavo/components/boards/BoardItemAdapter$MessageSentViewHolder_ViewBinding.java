/*
 * Fills a MessageSentViewHolder's fields from its row when ButterKnife.bind runs in the holder's
 * constructor. Only the name and picture ids differ from the received row, so each row layout
 * needs its own ids for those two. unbind clears the fields, and it may run only once.
 */
package it.android.lorlavo.components.boards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class BoardItemAdapter$MessageSentViewHolder_ViewBinding implements Unbinder {
  private BoardItemAdapter.MessageSentViewHolder target;

  @UiThread
  public BoardItemAdapter$MessageSentViewHolder_ViewBinding(
      BoardItemAdapter.MessageSentViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and its
    // message names the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.your_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.your_picture, "field 'userPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardItemAdapter.MessageSentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.message = null;
    target.userPicture = null;
  }
}

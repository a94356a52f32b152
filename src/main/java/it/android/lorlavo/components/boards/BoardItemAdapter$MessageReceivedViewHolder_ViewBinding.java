/*
 * Fills a MessageReceivedViewHolder's name, time, message and picture fields from its row when
 * ButterKnife.bind runs in the holder's constructor. unbind releases the holder and clears the
 * fields, and it may run only once.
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

public class BoardItemAdapter$MessageReceivedViewHolder_ViewBinding implements Unbinder {
  private BoardItemAdapter.MessageReceivedViewHolder target;

  @UiThread
  public BoardItemAdapter$MessageReceivedViewHolder_ViewBinding(
      BoardItemAdapter.MessageReceivedViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // Unlike the other fields, this one must be an ImageView, because the holder passes it to
    // ImageUtils.setAvatar.
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.sender_picture, "field 'userPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardItemAdapter.MessageReceivedViewHolder target = this.target;
    // Throwing on a second call keeps a cleared binding from being used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.message = null;
    target.userPicture = null;
  }
}

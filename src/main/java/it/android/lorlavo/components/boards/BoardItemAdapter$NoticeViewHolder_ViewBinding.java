/*
 * Fills a NoticeViewHolder's description, time and separator fields from its row when
 * ButterKnife.bind runs in the holder's constructor. unbind clears them again, and it may run only
 * once.
 */
package it.android.lorlavo.components.boards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.payments.R;

public class BoardItemAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private BoardItemAdapter.NoticeViewHolder target;

  @UiThread
  public BoardItemAdapter$NoticeViewHolder_ViewBinding(BoardItemAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.time, "field 'time'", TextView.class);
    // The separator is looked up as a plain View with no type check, since the holder only toggles
    // its visibility.
    target.separatorDown = Utils.findRequiredView(source, it.android.lorlavo.R.id.separator_down, "field 'separatorDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardItemAdapter.NoticeViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.time = null;
    target.separatorDown = null;
  }
}

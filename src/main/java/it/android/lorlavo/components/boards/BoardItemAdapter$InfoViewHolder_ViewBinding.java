/*
 * Fills an InfoViewHolder's description, time and container fields from its row when
 * ButterKnife.bind runs in the holder's constructor. unbind clears them again, and it may run only
 * once.
 */
package it.android.lorlavo.components.boards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.payments.R;

public class BoardItemAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private BoardItemAdapter.InfoViewHolder target;

  @UiThread
  public BoardItemAdapter$InfoViewHolder_ViewBinding(BoardItemAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.time, "field 'time'", TextView.class);
    // The holder recolours this container in its bind method, so the row layout must hold a
    // ConstraintLayout with this id or the lookup fails.
    target.container = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.alert_container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardItemAdapter.InfoViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.time = null;
    target.container = null;
  }
}

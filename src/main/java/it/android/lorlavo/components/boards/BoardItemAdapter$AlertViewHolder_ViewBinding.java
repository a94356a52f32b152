/*
 * Fills an AlertViewHolder's view fields from its row: ButterKnife.bind in the holder's
 * constructor creates this object, which finds each view by id and stores it in the holder. unbind
 * releases the holder and its views again, and it may run only once.
 */
package it.android.lorlavo.components.boards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.payments.R;

public class BoardItemAdapter$AlertViewHolder_ViewBinding implements Unbinder {
  private BoardItemAdapter.AlertViewHolder target;

  @UiThread
  public BoardItemAdapter$AlertViewHolder_ViewBinding(BoardItemAdapter.AlertViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the row has no view with this id or that view is not
    // a TextView.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardItemAdapter.AlertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.time = null;
  }
}

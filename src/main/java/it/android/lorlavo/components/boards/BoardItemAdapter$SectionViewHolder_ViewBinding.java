/*
 * Fills the date text of a SectionViewHolder, the sticky date header row, when ButterKnife.bind
 * runs in its constructor; unbind clears it and throws if called twice.
 */
package it.android.lorlavo.components.boards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class BoardItemAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private BoardItemAdapter.SectionViewHolder target;

  @UiThread
  public BoardItemAdapter$SectionViewHolder_ViewBinding(BoardItemAdapter.SectionViewHolder target,
      View source) {
    this.target = target;

    // onBindHeaderViewHolder writes the day label into this field, so the header layout must hold
    // a TextView with this id.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardItemAdapter.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}

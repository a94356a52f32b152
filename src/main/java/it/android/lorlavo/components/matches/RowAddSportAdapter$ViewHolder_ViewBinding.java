/*
 * Connects a RowAddSportAdapter.ViewHolder's sportType field to the R.id.sport_type TextView in
 * its row, and nulls it again on unbind.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class RowAddSportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RowAddSportAdapter.ViewHolder target;

  @UiThread
  public RowAddSportAdapter$ViewHolder_ViewBinding(RowAddSportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks that id or the view is not a TextView.
    target.sportType = Utils.findRequiredViewAsType(source, R.id.sport_type, "field 'sportType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RowAddSportAdapter.ViewHolder target = this.target;
    // Unbinding is single use: a second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportType = null;
  }
}

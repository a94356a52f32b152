/*
 * Connects a DateTimeAdapter row holder to the views of its inflated layout and later detaches
 * them. The constructor looks up each view by id and stores it in the holder's fields, and unbind
 * clears those same fields, so unbind is meant to be called once, when the row is discarded.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class DateTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateTimeAdapter.ViewHolder target;

  /**
   * Each lookup fails with the quoted field name in its message if the id is not found under
   * source, so the row layout must contain all eight ids.
   */
  public DateTimeAdapter$ViewHolder_ViewBinding(DateTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dateContainer = Utils.findRequiredView(source, R.id.cl_date, "field 'dateContainer'");
    target.timeContainer = Utils.findRequiredView(source, R.id.cl_time, "field 'timeContainer'");
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.blDate = Utils.findRequiredView(source, R.id.bottom_line_date, "field 'blDate'");
    target.blTime = Utils.findRequiredView(source, R.id.bottom_line_time, "field 'blTime'");
    target.add = Utils.findRequiredViewAsType(source, R.id.add_date_time, "field 'add'", ImageView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove_date_time, "field 'remove'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second call finds null and throws instead of
    // silently doing nothing.
    DateTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateContainer = null;
    target.timeContainer = null;
    target.date = null;
    target.time = null;
    target.blDate = null;
    target.blTime = null;
    target.add = null;
    target.remove = null;
  }
}

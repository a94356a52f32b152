/*
 * Attaches the scheduled-match row holder's four text views, looked up by their next_match_* and
 * available_slots ids, and clears them on unbind.
 */
package it.android.lorlavo.components.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class ScheduledMatchesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduledMatchesAdapter.ViewHolder target;

  public ScheduledMatchesAdapter$ViewHolder_ViewBinding(ScheduledMatchesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each missing id throws with the field's description when the holder is created.
    target.date = Utils.findRequiredViewAsType(source, R.id.next_match_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.next_match_time, "field 'time'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.next_match_place, "field 'place'", TextView.class);
    target.availableSlots = Utils.findRequiredViewAsType(source, R.id.available_slots, "field 'availableSlots'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduledMatchesAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.time = null;
    target.place = null;
    target.availableSlots = null;
  }
}

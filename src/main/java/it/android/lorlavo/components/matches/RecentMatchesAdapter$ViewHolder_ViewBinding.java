/*
 * Finds the day and structure text views of a recent match row, stores them in the holder, and
 * clears both fields on unbind.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class RecentMatchesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RecentMatchesAdapter.ViewHolder target;

  @UiThread
  public RecentMatchesAdapter$ViewHolder_ViewBinding(RecentMatchesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout is missing the id or holds another view type.
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.structure = Utils.findRequiredViewAsType(source, R.id.structure, "field 'structure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentMatchesAdapter.ViewHolder target = this.target;
    // Calling unbind more than once throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.structure = null;
  }
}

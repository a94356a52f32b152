/*
 * Finds the fragment's player list, arrow and own-goals spinner, and assigns them to the
 * fragment's fields. It also attaches debounced click handlers for the arrow, confirm and
 * no-remember views. unbind clears the three fields, removes all three listeners and drops the
 * stored views, and may run only once.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

public class ReportGoalsFragment_ViewBinding implements Unbinder {
  private ReportGoalsFragment target;

  /**
   * Holds the arrow view so that unbind can remove its listener.
   */
  private View view7f0902b4;

  /**
   * Holds the confirm view so that unbind can remove its listener.
   */
  private View view7f09017f;

  /**
   * Holds the no-remember view so that unbind can remove its listener.
   */
  private View view7f0903a3;

  @UiThread
  public ReportGoalsFragment_ViewBinding(final ReportGoalsFragment target, View source) {
    this.target = target;

    View view;
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    // One lookup serves both the arrow field and its click handler, because the same view is both.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'arrow' and method 'onArrowClick'");
    // The cast throws if the view with that id is not an ImageView.
    target.arrow = Utils.castView(view, R.id.iv_arrow, "field 'arrow'", ImageView.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowClick();
      }
    });
    target.yourGoals = Utils.findRequiredViewAsType(source, R.id.your_goals, "field 'yourGoals'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirmClick'");
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // The confirm and no-remember views are looked up only for their clicks and are not stored in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.noremember, "method 'onNoRememberConfirm'");
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoRememberConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportGoalsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of touching already-nulled views.
    this.target = null;

    target.rvOther = null;
    target.arrow = null;
    target.yourGoals = null;

    // Listeners are removed because each one holds the fragment and would otherwise call into it
    // after its view is gone.
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}

/*
 * Finds the matches tab's address, date filter and filters views, storing them in the fragment's
 * fields. Taps on the address and the date filter go to viewAsMap and onDateFilterClick. Those two
 * views are kept here so unbind can remove their listeners after clearing the three fields.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.FiltersImageButton;
import it.android.lorlavo.ui.UserLocationTextView;

public class MatchesFragment_ViewBinding implements Unbinder {
  private MatchesFragment target;

  private View view7f0a014e;

  private View view7f0a0159;

  public MatchesFragment_ViewBinding(final MatchesFragment target, View source) {
    this.target = target;

    View view;
    // The address view serves as both a field and a click target, so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'viewAsMap'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", UserLocationTextView.class);
    view7f0a014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAsMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_filter, "field 'dateFilter' and method 'onDateFilterClick'");
    target.dateFilter = Utils.castView(view, R.id.date_filter, "field 'dateFilter'", ImageView.class);
    view7f0a0159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateFilterClick();
      }
    });
    // Filters is bound as a field only. The fragment sets its own listener on it in
    // handleFiltersChange.
    target.filters = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filters'", FiltersImageButton.class);
  }

  @Override
  public void unbind() {
    MatchesFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.dateFilter = null;
    target.filters = null;

    // Removing the listeners frees the anonymous classes that hold the fragment.
    view7f0a014e.setOnClickListener(null);
    view7f0a014e = null;
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
  }
}

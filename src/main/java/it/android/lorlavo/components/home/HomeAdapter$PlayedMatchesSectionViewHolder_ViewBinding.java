/*
 * Attaches a played-matches holder's pager and its page indicator by id lookup in the row view,
 * checking each view's type, and clears both references when unbound.
 */
package it.android.lorlavo.components.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeAdapter$PlayedMatchesSectionViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.PlayedMatchesSectionViewHolder target;

  public HomeAdapter$PlayedMatchesSectionViewHolder_ViewBinding(
      HomeAdapter.PlayedMatchesSectionViewHolder target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.PlayedMatchesSectionViewHolder target = this.target;
    // A null target means unbind already ran once; calling it again is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
  }
}

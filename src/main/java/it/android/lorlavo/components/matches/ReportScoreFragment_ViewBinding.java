/*
 * Connects ReportScoreFragment's five view fields and its two click handlers to the views under a
 * given layout root, and undoes all of it in unbind. Each lookup is required, so a missing id or a
 * view of the wrong type fails when the binding is built.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class ReportScoreFragment_ViewBinding implements Unbinder {
  private ReportScoreFragment target;

  /**
   * The two click targets are kept so that unbind can remove their listeners.
   */
  private View view2131296639;

  private View view2131297187;

  public ReportScoreFragment_ViewBinding(final ReportScoreFragment target, View source) {
    this.target = target;

    View view;
    target.homeScore = Utils.findRequiredViewAsType(source, R.id.home_score, "field 'homeScore'", TextView.class);
    target.awayScore = Utils.findRequiredViewAsType(source, R.id.away_score, "field 'awayScore'", TextView.class);
    target.team1 = Utils.findRequiredViewAsType(source, R.id.team1, "field 'team1'", TextView.class);
    target.team2 = Utils.findRequiredViewAsType(source, R.id.team2, "field 'team2'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClickConfirm'");
    view2131296639 = view;
    // The debouncing listener filters out rapid repeated clicks before it calls the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.noremember, "method 'onNoRememberConfirm'");
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoRememberConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ReportScoreFragment target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeScore = null;
    target.awayScore = null;
    target.team1 = null;
    target.team2 = null;
    target.rv = null;

    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
  }
}

/*
 * Connects the complete-report button of a ButtonCompleteReportViewHolder to its row view by id,
 * and releases it in unbind. The lookup fails if the view is missing or is not a TextView.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class MatchDetailsAdapter$ButtonCompleteReportViewHolder_ViewBinding implements Unbinder {
  private MatchDetailsAdapter.ButtonCompleteReportViewHolder target;

  public MatchDetailsAdapter$ButtonCompleteReportViewHolder_ViewBinding(
      MatchDetailsAdapter.ButtonCompleteReportViewHolder target, View source) {
    this.target = target;

    target.buttonCompleteReport = Utils.findRequiredViewAsType(source, R.id.button_complete_report, "field 'buttonCompleteReport'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsAdapter.ButtonCompleteReportViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCompleteReport = null;
  }
}

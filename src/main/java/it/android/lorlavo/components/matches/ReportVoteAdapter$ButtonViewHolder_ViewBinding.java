/*
 * Connects ButtonViewHolder's confirm Button from a row view and clears it on unbind, which may
 * run only once before it throws IllegalStateException.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class ReportVoteAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private ReportVoteAdapter.ButtonViewHolder target;

  public ReportVoteAdapter$ButtonViewHolder_ViewBinding(ReportVoteAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    // Fails immediately if the row has no confirm view or that view is not a Button.
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
  }

  @Override
  public void unbind() {
    ReportVoteAdapter.ButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
  }
}

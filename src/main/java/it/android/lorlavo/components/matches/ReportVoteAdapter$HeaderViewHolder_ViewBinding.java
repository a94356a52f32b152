/*
 * Connects the three header views of ReportVoteAdapter.HeaderViewHolder from a header row: the
 * visibility icon, the description text and the advice view. It sets them to null on unbind, and a
 * second unbind throws IllegalStateException.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class ReportVoteAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ReportVoteAdapter.HeaderViewHolder target;

  public ReportVoteAdapter$HeaderViewHolder_ViewBinding(ReportVoteAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.visibility = Utils.findRequiredViewAsType(source, R.id.visibility, "field 'visibility'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // advice is looked up as a plain View with no type check, matching its View field; the adapter
    // attaches its click listener to it.
    target.advice = Utils.findRequiredView(source, R.id.advice, "field 'advice'");
  }

  @Override
  public void unbind() {
    ReportVoteAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visibility = null;
    target.description = null;
    target.advice = null;
  }
}

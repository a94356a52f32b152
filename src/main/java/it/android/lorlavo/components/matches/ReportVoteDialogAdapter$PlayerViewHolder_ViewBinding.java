/*
 * Binds the views of a vote dialog row to a PlayerViewHolder and clears them again. The
 * constructor looks up each view by id and stores it in the holder's fields, and unbind() nulls
 * those fields and the target, so a second call fails.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ReportVoteDialogAdapter$PlayerViewHolder_ViewBinding implements Unbinder {
  private ReportVoteDialogAdapter.PlayerViewHolder target;

  public ReportVoteDialogAdapter$PlayerViewHolder_ViewBinding(
      ReportVoteDialogAdapter.PlayerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given type; the quoted field name appears in that error.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.warnings = Utils.findRequiredViewAsType(source, R.id.warnings, "field 'warnings'", MaterialSpinner.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    ReportVoteDialogAdapter.PlayerViewHolder target = this.target;
    // The target being null means unbind() already ran, so calling it twice throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.role = null;
    target.warnings = null;
    target.separator = null;
  }
}

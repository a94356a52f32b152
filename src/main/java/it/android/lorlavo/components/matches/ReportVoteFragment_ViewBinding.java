package it.android.lorlavo.components.matches;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

/**
 * Binds the list of players to vote. The lookup is required, so a missing id fails when the
 * binding is built.
 */
public class ReportVoteFragment_ViewBinding implements Unbinder {
  private ReportVoteFragment target;

  @UiThread
  public ReportVoteFragment_ViewBinding(ReportVoteFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportVoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

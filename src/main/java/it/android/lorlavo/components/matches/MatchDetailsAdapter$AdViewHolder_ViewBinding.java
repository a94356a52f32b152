/*
 * Connects an AdViewHolder's title and description fields to views in its row by id, and releases
 * them in unbind. Each lookup fails if the view is missing or is not a TextView.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;

public class MatchDetailsAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private MatchDetailsAdapter.AdViewHolder target;

  public MatchDetailsAdapter$AdViewHolder_ViewBinding(MatchDetailsAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.stripe.android.payments.R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsAdapter.AdViewHolder target = this.target;
    // unbind can run only once, because target is nulled before the fields are cleared and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}

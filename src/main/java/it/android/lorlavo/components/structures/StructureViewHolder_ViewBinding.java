/*
 * Assigns StructureViewHolder's five view fields by id from the row view, and clears them again on
 * unbind. A lookup throws, naming the field, when an id is missing or a TextView field finds
 * another view type. Every row layout used with StructureViewHolder therefore needs all five ids.
 */
package it.android.lorlavo.components.structures;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class StructureViewHolder_ViewBinding implements Unbinder {
  private StructureViewHolder target;

  public StructureViewHolder_ViewBinding(StructureViewHolder target, View source) {
    this.target = target;

    target.star = Utils.findRequiredView(source, R.id.star, "field 'star'");
    target.structure = Utils.findRequiredViewAsType(source, R.id.structure, "field 'structure'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.partner = Utils.findRequiredViewAsType(source, R.id.partner, "field 'partner'", TextView.class);
    target.history = Utils.findRequiredView(source, R.id.history, "field 'history'");
  }

  @Override
  public void unbind() {
    StructureViewHolder target = this.target;
    // The nulled target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star = null;
    target.structure = null;
    target.address = null;
    target.partner = null;
    target.history = null;
  }
}

/*
 * Connects a match row's views to the MatchViewHolder fields when the holder is built, and sets
 * them back to null on unbind. All twelve lookups are required, so a layout that lacks any of
 * these ids fails while the row is being created. Nothing goes wrong later, when the row is
 * filled.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class MatchViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private MatchViewHolder target;

  public MatchViewHolder_ViewBinding(MatchViewHolder target, View source) {
    this.target = target;

    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", ImageView.class);
    target.creditCard = Utils.findRequiredView(source, R.id.credit_card, "field 'creditCard'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.free = Utils.findRequiredView(source, R.id.free, "field 'free'");
    target.retracted = Utils.findRequiredView(source, R.id.retracted, "field 'retracted'");
    // The pitch field is looked up by the match_type id, so the field and layout names differ
    // here.
    target.pitch = Utils.findRequiredViewAsType(source, R.id.match_type, "field 'pitch'", TextView.class);
    target.structure = Utils.findRequiredViewAsType(source, R.id.structure, "field 'structure'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    MatchViewHolder target = this.target;
    // A second unbind throws instead of passing silently, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPicture = null;
    target.creditCard = null;
    target.icon = null;
    target.free = null;
    target.retracted = null;
    target.pitch = null;
    target.structure = null;
    target.time = null;
    target.price = null;
    target.counter = null;
    target.linearLayout = null;
    target.separator = null;
  }
}

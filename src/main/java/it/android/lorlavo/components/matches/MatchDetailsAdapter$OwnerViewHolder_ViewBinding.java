/*
 * Connects every field of an OwnerViewHolder to the views of the owner row by id, and nulls them
 * again in unbind. The buttons, images, texts and the container are looked up with a type check
 * and fail on a mismatch. The separators and the two info views are taken as plain Views, because
 * the adapter only toggles their visibility or attaches click listeners to them. All of these
 * lookups run before OwnerViewHolder's constructor returns, so the adapter's onCreateViewHolder
 * can wire listeners to manage, ownerContainer, followers, unreliableInfo, imminentDateTimeInfo
 * and benchesInfo straight after.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class MatchDetailsAdapter$OwnerViewHolder_ViewBinding implements Unbinder {
  private MatchDetailsAdapter.OwnerViewHolder target;

  public MatchDetailsAdapter$OwnerViewHolder_ViewBinding(MatchDetailsAdapter.OwnerViewHolder target,
      View source) {
    this.target = target;

    target.manage = Utils.findRequiredViewAsType(source, R.id.manage, "field 'manage'", AppCompatButton.class);
    target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", AppCompatButton.class);
    target.unreliableInfo = Utils.findRequiredViewAsType(source, R.id.unreliable_info, "field 'unreliableInfo'", ImageView.class);
    target.ownerPicture = Utils.findRequiredViewAsType(source, R.id.owner_picture, "field 'ownerPicture'", ImageView.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.coowners = Utils.findRequiredViewAsType(source, R.id.coowners, "field 'coowners'", TextView.class);
    target.coownersNames = Utils.findRequiredViewAsType(source, R.id.coowners_names, "field 'coownersNames'", TextView.class);
    target.reserved = Utils.findRequiredViewAsType(source, R.id.reserved, "field 'reserved'", TextView.class);
    target.unreliable = Utils.findRequiredViewAsType(source, R.id.unreliable, "field 'unreliable'", TextView.class);
    // The four numbered separators are untyped Views; OwnerViewHolder.bind hides each one together
    // with the item it divides.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.separator4 = Utils.findRequiredView(source, R.id.separator4, "field 'separator4'");
    target.separator3 = Utils.findRequiredView(source, R.id.separator3, "field 'separator3'");
    target.separator2 = Utils.findRequiredView(source, R.id.separator2, "field 'separator2'");
    target.ownerContainer = Utils.findRequiredViewAsType(source, R.id.owner_container, "field 'ownerContainer'", ConstraintLayout.class);
    target.benches = Utils.findRequiredViewAsType(source, R.id.benches, "field 'benches'", TextView.class);
    // benchesInfo and imminentDateTimeInfo are plain Views that receive the adapter's click
    // listener; onClick routes them by the ids benches_info and imminent_datetime_info.
    target.benchesInfo = Utils.findRequiredView(source, R.id.benches_info, "field 'benchesInfo'");
    // The field name differs from the id: separator_benches lands in benchesSeparator.
    target.benchesSeparator = Utils.findRequiredView(source, R.id.separator_benches, "field 'benchesSeparator'");
    target.imminentDateTime = Utils.findRequiredViewAsType(source, R.id.imminent_datetime, "field 'imminentDateTime'", TextView.class);
    target.imminentDateTimeInfo = Utils.findRequiredView(source, R.id.imminent_datetime_info, "field 'imminentDateTimeInfo'");
  }

  @Override
  public void unbind() {
    MatchDetailsAdapter.OwnerViewHolder target = this.target;
    // Clearing target first makes any second unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manage = null;
    target.followers = null;
    target.unreliableInfo = null;
    target.ownerPicture = null;
    target.owner = null;
    target.name = null;
    target.note = null;
    target.coowners = null;
    target.coownersNames = null;
    target.reserved = null;
    target.unreliable = null;
    target.separator = null;
    target.separator4 = null;
    target.separator3 = null;
    target.separator2 = null;
    target.ownerContainer = null;
    target.benches = null;
    target.benchesInfo = null;
    target.benchesSeparator = null;
    target.imminentDateTime = null;
    target.imminentDateTimeInfo = null;
  }
}

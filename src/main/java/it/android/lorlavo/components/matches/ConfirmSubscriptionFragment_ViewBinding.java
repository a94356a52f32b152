/*
 * Connects the fragment's annotated view fields to views found in an inflated layout, and wires
 * the confirm, rules and notes clicks to its methods. unbind undoes both, clearing the fields and
 * removing the listeners.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

public class ConfirmSubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private ConfirmSubscriptionFragment target;

  /**
   * These fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0a0018;

  private View view7f0a00b1;

  private View view7f0a0102;

  @UiThread
  public ConfirmSubscriptionFragment_ViewBinding(final ConfirmSubscriptionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, with the description string in its
    // message.
    target.payment = Utils.findRequiredView(source, R.id.payment, "field 'payment'");
    target.replaceDescription = Utils.findRequiredViewAsType(source, R.id.free_replace_description, "field 'replaceDescription'", TextView.class);
    target.replace = Utils.findRequiredView(source, R.id.replace, "field 'replace'");
    target.imminentDate = Utils.findRequiredViewAsType(source, R.id.imminent_date, "field 'imminentDate'", TextView.class);
    target.userToReplace = Utils.findRequiredViewAsType(source, R.id.user_to_replace, "field 'userToReplace'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.rule_refund, "field 'refund'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description_announcement, "field 'description'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.dressCode = Utils.findRequiredViewAsType(source, R.id.rule_dress, "field 'dressCode'", TextView.class);
    target.newUser = Utils.findRequiredView(source, R.id.new_user, "field 'newUser'");
    target.editUser = Utils.findRequiredView(source, R.id.edit_user, "field 'editUser'");
    target.userContainer = Utils.findRequiredView(source, R.id.user, "field 'userContainer'");
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", MaterialSpinner.class);
    // The confirm view is both a field and a click target, so it is stored in two places.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = view;
    view7f0a0102 = view;
    // The debouncing listener filters out repeated rapid clicks, on top of the fragment disabling
    // the button during a call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The rules view gets only a listener and no field; the fragment finds it again with
    // findViewById.
    view = Utils.findRequiredView(source, R.id.rules, "method 'onArrowRulesClick'");
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowRulesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_notes, "method 'onArrowNotesClick'");
    view7f0a0018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowNotesClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSubscriptionFragment target = this.target;
    // Fails on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are released.
    target.payment = null;
    target.replaceDescription = null;
    target.replace = null;
    target.imminentDate = null;
    target.userToReplace = null;
    target.refund = null;
    target.description = null;
    target.notes = null;
    target.userPicture = null;
    target.userName = null;
    target.dressCode = null;
    target.newUser = null;
    target.editUser = null;
    target.userContainer = null;
    target.role = null;
    target.confirm = null;

    // Removing the listeners drops the references they hold to target.
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a0018.setOnClickListener(null);
    view7f0a0018 = null;
  }
}

/*
 * Connects MatchRetractFragment's annotated fields to views in its layout and wires the checkbox
 * and cancel clicks to onCheckboxClick and onAnnulClick. The constructor fills in fields and
 * listeners, and unbind clears both; a second unbind throws.
 */
package it.android.lorlavo.components.matches;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public class MatchRetractFragment_ViewBinding implements Unbinder {
  private MatchRetractFragment target;

  private View checkBoxView;
  private View cancelView;

  @UiThread
  public MatchRetractFragment_ViewBinding(final MatchRetractFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.reasonWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'reasonWrapper'", TextInputLayout.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.et_annulment, "field 'reason'", TextInputEditText.class);
    View checkBox = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onCheckboxClick'");
    target.checkBox = Utils.castView(checkBox, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
    checkBoxView = checkBox;
    // A debouncing listener drops a rapid repeat click instead of running the handler twice.
    checkBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxClick();
      }
    });
    target.alert = Utils.findRequiredView(source, R.id.alert, "field 'alert'");
    View cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onAnnulClick'");
    target.cancel = cancel;
    cancelView = cancel;
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnulClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRetractFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonWrapper = null;
    target.reason = null;
    target.checkBox = null;
    target.alert = null;
    target.cancel = null;

    // The listeners are detached too, so the views no longer reach the fragment through their
    // click handlers.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

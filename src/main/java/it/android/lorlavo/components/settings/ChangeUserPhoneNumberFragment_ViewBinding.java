/*
 * Wires the view with id change to the fragment's onGoOnClick, and removes that listener on
 * unbind. A missing view makes the constructor throw.
 */
package it.android.lorlavo.components.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class ChangeUserPhoneNumberFragment_ViewBinding implements Unbinder {
  private ChangeUserPhoneNumberFragment target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  private View view2131296867;

  @UiThread
  public ChangeUserPhoneNumberFragment_ViewBinding(
      final ChangeUserPhoneNumberFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change, "method 'onGoOnClick'");
    view2131296867 = view;
    // DebouncingOnClickListener merges taps that arrive almost together into a single onGoOnClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296867.setOnClickListener(null);
    view2131296867 = null;
  }
}

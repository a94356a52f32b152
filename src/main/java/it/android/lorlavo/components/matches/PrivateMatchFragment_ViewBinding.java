/*
 * Connects the proceed view in the fragment's layout so that a click calls the fragment's
 * onProceedClick, and detaches that listener again on unbind. The click goes through ButterKnife's
 * debouncing listener, so taps in quick succession are not all delivered.
 */
package it.android.lorlavo.components.matches;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class PrivateMatchFragment_ViewBinding implements Unbinder {
  private PrivateMatchFragment target;

  /**
   * Keeps the proceed view so that unbind can remove its click listener.
   */
  private View view7f09042e;

  @UiThread
  public PrivateMatchFragment_ViewBinding(final PrivateMatchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.proceed, "method 'onProceedClick'");
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment is captured at construction, so the listener must be removed on unbind to
        // stop calls reaching a fragment whose view is gone.
        target.onProceedClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
  }
}

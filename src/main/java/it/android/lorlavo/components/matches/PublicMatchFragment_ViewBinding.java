/*
 * Connects the confirm view in the fragment's layout so that a click calls the fragment's
 * onConfirmClick, and detaches that listener on unbind. Clicks pass through ButterKnife's
 * debouncing listener, which limits rapid repeated delivery.
 */
package it.android.lorlavo.components.matches;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class PublicMatchFragment_ViewBinding implements Unbinder {
  private PublicMatchFragment target;

  /**
   * Keeps the confirm view so that unbind can remove its click listener.
   */
  private View view7f09017f;

  @UiThread
  public PublicMatchFragment_ViewBinding(final PublicMatchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirmClick'");
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment is captured when binding, so this call would reach a released fragment if
        // the listener were left in place.
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
  }
}

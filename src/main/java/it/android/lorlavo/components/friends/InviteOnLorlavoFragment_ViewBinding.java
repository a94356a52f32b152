/*
 * Wires the invite button of InviteOnLorlavoFragment to its onInviteClick method and removes that
 * wiring on unbind.
 */
package it.android.lorlavo.components.friends;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class InviteOnLorlavoFragment_ViewBinding implements Unbinder {
  private InviteOnLorlavoFragment target;

  private View view7f0902a8;

  @UiThread
  public InviteOnLorlavoFragment_ViewBinding(final InviteOnLorlavoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invite_button, "method 'onInviteClick'");
    view7f0902a8 = view;
    // Debouncing drops extra taps that come in quick succession, so a double tap does not start
    // two share requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInviteClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails loudly instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
  }
}

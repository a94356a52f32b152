/*
 * Binds the add-structure button to the fragment and routes its clicks to onAddStructureClick.
 * Unbind undoes both.
 */
package it.android.lorlavo.components.structures;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class StructureDuplicatesCheckFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind throws.
   */
  private StructureDuplicatesCheckFragment target;

  /**
   * Keeps the clicked view so that unbind can detach its listener after the target reference is
   * gone.
   */
  private View view2131296407;

  @UiThread
  public StructureDuplicatesCheckFragment_ViewBinding(
      final StructureDuplicatesCheckFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_structure, "field 'button' and method 'onAddStructureClick'");
    target.button = view;
    view2131296407 = view;
    // The debouncing listener ignores rapid repeat clicks. This adds to the button disabling in
    // onAddStructureClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddStructureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StructureDuplicatesCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}

/*
 * Binds ServiceFeeFragment: assigns its two description TextViews and two arrow ImageViews, and
 * attaches debouncing click listeners. The two views arrow_down1 and title call onArrow1Click,
 * while arrow_down2 and tv_recap_data call onArrow2Click. The four clickable views are kept in
 * fields so unbind can detach their listeners.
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

import com.stripe.android.payments.R;

public class ServiceFeeFragment_ViewBinding implements Unbinder {
  private ServiceFeeFragment target;

  /**
   * Views that carry click listeners, kept so unbind can clear them.
   */
  private View titleView;

  private View recapDataView;

  private View arrowDown1View;

  private View arrowDown2View;

  @UiThread
  public ServiceFeeFragment_ViewBinding(final ServiceFeeFragment target, View source) {
    this.target = target;

    View view;
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.description2 = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.description2, "field 'description2'", TextView.class);
    // Finds the view once and then casts it, so the same instance serves as both field and click
    // source.
    view = Utils.findRequiredView(source, it.android.lorlavo.R.id.arrow_down1, "field 'arrowDown1' and method 'onArrow1Click'");
    target.arrowDown1 = Utils.castView(view, it.android.lorlavo.R.id.arrow_down1, "field 'arrowDown1'", ImageView.class);
    arrowDown1View = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrow1Click();
      }
    });
    view = Utils.findRequiredView(source, it.android.lorlavo.R.id.arrow_down2, "field 'arrowDown2' and method 'onArrow2Click'");
    target.arrowDown2 = Utils.castView(view, it.android.lorlavo.R.id.arrow_down2, "field 'arrowDown2'", ImageView.class);
    arrowDown2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrow2Click();
      }
    });
    // The title view only triggers onArrow1Click and is not stored in any fragment field.
    view = Utils.findRequiredView(source, com.hbb20.R.id.title, "method 'onArrow1Click'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrow1Click();
      }
    });
    view = Utils.findRequiredView(source, it.android.lorlavo.R.id.tv_recap_data, "method 'onArrow2Click'");
    recapDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrow2Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFeeFragment target = this.target;
    // Single use: a second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.description2 = null;
    target.arrowDown1 = null;
    target.arrowDown2 = null;

    // Clears the listeners so the views no longer reference the fragment after unbinding.
    arrowDown1View.setOnClickListener(null);
    arrowDown1View = null;
    arrowDown2View.setOnClickListener(null);
    arrowDown2View = null;
    titleView.setOnClickListener(null);
    titleView = null;
    recapDataView.setOnClickListener(null);
    recapDataView = null;
  }
}

/*
 * Finds the visibility fragment's views, stores them in its fields, and routes five click targets
 * to its handler methods. ButterKnife.bind in onCreateView builds it, and onDestroyView calls
 * unbind. Each clickable view is also kept here, so unbind can remove its listener. Six fields of
 * the fragment are filled and then nulled again.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;
import it.android.lorlavo.components.widgets.BoarderView;

public class MatchVisibilityFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind detectable.
   */
  private MatchVisibilityFragment target;

  /**
   * Each of these five view fields keeps one clickable view from the constructor, so unbind can
   * remove its listener after the fragment's fields are cleared.
   */
  private View view7f0a0149;

  private View view7f0a014a;

  private View view7f0a0115;

  private View view7f0a009d;

  private View view7f0a00c4;

  public MatchVisibilityFragment_ViewBinding(final MatchVisibilityFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the publicBoarders field and the click handler. castView fails if the
    // view found is not a BoarderView.
    view = Utils.findRequiredView(source, R.id.public_view, "field 'publicBoarders' and method 'onPublicViewClick'");
    target.publicBoarders = Utils.castView(view, R.id.public_view, "field 'publicBoarders'", BoarderView.class);
    view7f0a0149 = view;
    // The debouncing listener keeps a rapid double tap from running the handler twice. The
    // anonymous class holds on to target until its listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublicViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.private_view, "field 'privateBoarders' and method 'onPrivateViewClick'");
    target.privateBoarders = Utils.castView(view, R.id.private_view, "field 'privateBoarders'", BoarderView.class);
    view7f0a014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateViewClick();
      }
    });
    target.privateMatch = Utils.findRequiredView(source, R.id.private_match, "field 'privateMatch'");
    target.publicMatch = Utils.findRequiredView(source, R.id.public_match, "field 'publicMatch'");
    target.blockUnreliable = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'blockUnreliable'", AppCompatCheckBox.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.form_error, "field 'formError'", TextView.class);
    // The info, proceed and confirm views have handlers only and no fields, so they are kept only
    // in this class.
    view = Utils.findRequiredView(source, R.id.info, "method 'onInfoClick'");
    view7f0a0115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.proceed, "method 'onProceedClick'");
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirmClick'");
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    MatchVisibilityFragment target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicBoarders = null;
    target.privateBoarders = null;
    target.privateMatch = null;
    target.publicMatch = null;
    target.blockUnreliable = null;
    target.formError = null;

    // Removing the listeners drops the anonymous classes that still hold the fragment, so the
    // views no longer keep it alive.
    view7f0a0149.setOnClickListener(null);
    view7f0a0149 = null;
    view7f0a014a.setOnClickListener(null);
    view7f0a014a = null;
    view7f0a0115.setOnClickListener(null);
    view7f0a0115 = null;
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
  }
}

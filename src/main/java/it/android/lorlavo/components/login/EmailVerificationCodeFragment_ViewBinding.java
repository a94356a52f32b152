/*
 * Binds the verification fragment's views and wires three clicks to its methods: confirm to
 * verifyEmail, the edit button to changeEmail and the resend text to onResendMailClick. The three
 * clicked views are also kept in fields of this binding. That lets unbind remove their listeners
 * after it has cleared the fragment's own view fields.
 */
package it.android.lorlavo.components.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class EmailVerificationCodeFragment_ViewBinding implements Unbinder {
  private EmailVerificationCodeFragment target;

  /**
   * Holds the same view as target.confirm. It is needed because unbind nulls target.confirm before
   * removing this view's listener.
   */
  private View confirmView;

  /**
   * The edit and resend views have no field on the fragment, so this binding is the only place
   * that holds them.
   */
  private View editView;

  private View resendView;

  public EmailVerificationCodeFragment_ViewBinding(final EmailVerificationCodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.code1 = Utils.findRequiredViewAsType(source, R.id.et_code1, "field 'code1'", EditText.class);
    target.code2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'code2'", EditText.class);
    target.code3 = Utils.findRequiredViewAsType(source, R.id.et_code3, "field 'code3'", EditText.class);
    target.code4 = Utils.findRequiredViewAsType(source, R.id.et_code4, "field 'code4'", EditText.class);
    // The description names both the field and the method, so an error for a missing id mentions
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_check_email, "field 'confirm' and method 'verifyEmail'");
    target.confirm = view;
    confirmView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable posted by the
    // previous click has run, so a rapid double tap calls verifyEmail once. The automatic submit
    // from the text watcher does not pass through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyEmail();
      }
    });
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_edit, "method 'changeEmail'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_mail, "method 'onResendMailClick'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendMailClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmailVerificationCodeFragment target = this.target;
    // A second unbind throws, since target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.confirm = null;
    target.error = null;

    // Removing the listeners stops these views from keeping the anonymous classes that reference
    // the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
    editView.setOnClickListener(null);
    editView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}

/*
 * Connects PasswordResetFragment's view fields to its inflated layout. The constructor sets all
 * five fields at once, and unbind clears them again. unbind may run only once per binding.
 */
package it.android.lorlavo.components.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

/**
 * Fills PasswordResetFragment's view fields from the inflated layout. Each lookup throws if the id
 * is missing or the view has another type.
 */
public class PasswordResetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private PasswordResetFragment target;

  public PasswordResetFragment_ViewBinding(PasswordResetFragment target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.codeWrapper = Utils.findRequiredViewAsType(source, R.id.label_code, "field 'codeWrapper'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordWrapper = Utils.findRequiredViewAsType(source, R.id.passwordWrapper, "field 'passwordWrapper'", TextInputLayout.class);
    // Looked up as a plain View, so no type check is done for reset, only the presence of the id.
    target.reset = Utils.findRequiredView(source, R.id.reset, "field 'reset'");
  }

  @Override
  public void unbind() {
    PasswordResetFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.codeWrapper = null;
    target.password = null;
    target.passwordWrapper = null;
    target.reset = null;
  }
}

/*
 * Binds the recover button, email field and email wrapper of PasswordRecoverFragment from the
 * inflated layout. unbind drops the fragment reference and nulls the three fields, and throws if
 * called again.
 */
package it.android.lorlavo.components.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public class PasswordRecoverFragment_ViewBinding implements Unbinder {
  private PasswordRecoverFragment target;

  public PasswordRecoverFragment_ViewBinding(PasswordRecoverFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted description if the layout lacks the id.
    target.recover = Utils.findRequiredView(source, R.id.button_recover, "field 'recover'");
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.email_wrapper, "field 'emailWrapper'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    PasswordRecoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeat call reach the throw above.
    this.target = null;

    target.recover = null;
    target.email = null;
    target.emailWrapper = null;
  }
}

/*
 * Fills CreateAccountFragment's six view fields from the inflated layout and clears them again on
 * unbind. proceed and progress are only looked up as plain Views; the other four are also checked
 * against their widget types.
 */
package it.android.lorlavo.components.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public class CreateAccountFragment_ViewBinding implements Unbinder {
  private CreateAccountFragment target;

  public CreateAccountFragment_ViewBinding(CreateAccountFragment target, View source) {
    this.target = target;

    // findRequiredView checks only that the id exists, so any view type satisfies the button and
    // progress fields.
    target.proceed = Utils.findRequiredView(source, R.id.button_create, "field 'proceed'");
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.email_wrapper, "field 'emailWrapper'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.passwordWrapper = Utils.findRequiredViewAsType(source, R.id.password_wrapper, "field 'passwordWrapper'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    CreateAccountFragment target = this.target;
    // unbind works once. After that target is null and a further call throws, so each bind must be
    // matched by exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceed = null;
    target.emailWrapper = null;
    target.email = null;
    target.passwordWrapper = null;
    target.password = null;
    target.progress = null;
  }
}

/*
 * Binds the three views of InsertEmailFragment. The constructor looks each id up in the inflated
 * layout and assigns it to the matching fragment field; unbind drops the fragment reference and
 * nulls those fields, so any later view access through them sees null.
 */
package it.android.lorlavo.components.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public class InsertEmailFragment_ViewBinding implements Unbinder {
  private InsertEmailFragment target;

  public InsertEmailFragment_ViewBinding(InsertEmailFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field description if the layout lacks the id, so
    // layout and fields must stay in step.
    target.goOn = Utils.findRequiredView(source, R.id.go_on, "field 'goOn'");
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.email_wrapper, "field 'emailWrapper'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    InsertEmailFragment target = this.target;
    // Clearing target first makes the binding single-use: a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goOn = null;
    target.email = null;
    target.emailWrapper = null;
  }
}

/*
 * Inflates or binds the password-reset layout and exposes the code and password fields, their
 * TextInputLayout wrappers, a progress bar and the reset button. Instances are built only through
 * bind, which resolves all six children first, so no field of a returned instance is null. getRoot
 * returns the ConstraintLayout root.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public final class PasswordResetFragmentBinding implements ViewBinding {
  /**
   * Set from bind's cast of the given view, so binding a view whose root is not a ConstraintLayout
   * fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final TextInputLayout labelCode;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordWrapper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatButton reset;

  private PasswordResetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText code, @NonNull TextInputLayout labelCode,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordWrapper,
      @NonNull ProgressBar progress, @NonNull AppCompatButton reset) {
    this.rootView = rootView;
    this.code = code;
    this.labelCode = labelCode;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.progress = progress;
    this.reset = reset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy; nothing shows until the caller attaches getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is a separate
    // addView step, so the method returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.password_reset_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The labeled block is left at the first null lookup, with id still holding that view's ID.
      // code is checked first, so a layout lacking every view reports code.
      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.label_code;
      TextInputLayout labelCode = ViewBindings.findChildViewById(rootView, id);
      if (labelCode == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // This ID is written in camel case while the others use underscores; the lookup uses it
      // exactly as it stands.
      id = R.id.passwordWrapper;
      TextInputLayout passwordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      return new PasswordResetFragmentBinding((ConstraintLayout) rootView, code, labelCode,
          password, passwordWrapper, progress, reset);
    }
    // Built only after a break. For example, it reads "Missing required view with ID:
    // <package>:id/reset" when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

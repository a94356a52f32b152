/*
 * Binds login_fragment: a ConstraintLayout root with two TextInputLayout wrappers, two
 * TextInputEditText fields for mail and password, a log-in button, a forgot-password button and a
 * progress bar. Instances come from inflate, which builds the tree and calls bind, or from bind on
 * an existing tree. bind requires all seven children and throws NullPointerException naming the
 * first one missing. Code holding an instance can therefore use every field without null checks.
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

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonLogIn;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final TextInputEditText etMailLogin;

  @NonNull
  public final AppCompatButton forgotPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordWrapper;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private; reached only through bind, once each argument has been found non-null.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonLogIn, @NonNull TextInputLayout emailWrapper,
      @NonNull TextInputEditText etMailLogin, @NonNull AppCompatButton forgotPassword,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordWrapper,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.emailWrapper = emailWrapper;
    this.etMailLogin = etMailLogin;
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the attachToParent flag alone decides it; true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id tracks the current lookup. The order is buttonLogIn, email_wrapper, et_mail_login,
    // forgot_password, password, password_wrapper, progress, and the first null breaks out with
    // that id kept.
    missingId: {
      id = R.id.buttonLogIn;
      AppCompatButton buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.et_mail_login;
      TextInputEditText etMailLogin = ViewBindings.findChildViewById(rootView, id);
      if (etMailLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      AppCompatButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_wrapper;
      TextInputLayout passwordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      // The constant comes from the payments library's R class, so this finds the view only when
      // the layout's progress view has that same integer id.
      id = com.stripe.android.payments.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new LoginFragmentBinding((ConstraintLayout) rootView, buttonLogIn, emailWrapper,
          etMailLogin, forgotPassword, password, passwordWrapper, progress);
    }
    // Converts the int id to its package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

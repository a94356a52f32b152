/*
 * Binds an email entry screen: a TextInputEditText with its TextInputLayout, a go-on button and a
 * progress bar under a ConstraintLayout root. inflate creates the tree, and bind resolves the four
 * children in order. The holder is built only if all are found; the first missing one is reported
 * by resource name in a NullPointerException.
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

public final class InsertMailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final AppCompatButton goOn;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private InsertMailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailWrapper,
      @NonNull AppCompatButton goOn, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.goOn = goOn;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertMailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertMailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insert_mail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertMailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // email is looked up before emailWrapper, so if both are missing the message names the email
      // id.
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.go_on;
      AppCompatButton goOn = ViewBindings.findChildViewById(rootView, id);
      if (goOn == null) {
        break missingId;
      }

      // This id constant comes from the com.stripe.android.payments R class, not the app's; the
      // search still matches any descendant with that id value.
      id = com.stripe.android.payments.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new InsertMailFragmentBinding((ConstraintLayout) rootView, email, emailWrapper, goOn,
          progress);
    }
    // Resolves the id to a string like it.android.lorlavo:id/go_on; an id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

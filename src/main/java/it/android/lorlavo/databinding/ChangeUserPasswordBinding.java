/*
 * Binds the password change layout: a button, two text fields each with its own wrapper layout,
 * and a progress bar, all below a ConstraintLayout root. inflate reads the layout, attaches it to
 * the parent if asked, then hands the root to bind. bind fetches the six children in declaration
 * order and builds the object only if every one is present; otherwise it throws and names the
 * first absent id. The fields are final and set once in the private constructor, so a binding
 * keeps the views it was built from.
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

public final class ChangeUserPasswordBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changePassword;

  /**
   * The field and its wrapper are separate lookups, so the inner edit field and the
   * TextInputLayout around it each need their own id in the layout.
   */
  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordWrapper;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final TextInputLayout oldPasswordWrapper;

  @NonNull
  public final ProgressBar progress;

  private ChangeUserPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changePassword, @NonNull TextInputEditText newPassword,
      @NonNull TextInputLayout newPasswordWrapper, @NonNull TextInputEditText oldPassword,
      @NonNull TextInputLayout oldPasswordWrapper, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.newPassword = newPassword;
    this.newPasswordWrapper = newPasswordWrapper;
    this.oldPassword = oldPassword;
    this.oldPasswordWrapper = oldPasswordWrapper;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached; attachToParent then decides whether it is added to parent,
    // which must be non-null in that case.
    View root = inflater.inflate(R.layout.change_user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeUserPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found, and the code after the block turns that id into the error.
    missingId: {
      id = R.id.change_password;
      AppCompatButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_wrapper;
      TextInputLayout newPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextInputEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.old_password_wrapper;
      TextInputLayout oldPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all six
      // children were found.
      return new ChangeUserPasswordBinding((ConstraintLayout) rootView, changePassword, newPassword,
          newPasswordWrapper, oldPassword, oldPasswordWrapper, progress);
    }
    // Example: a layout that lacks only old_password_wrapper passes the first four checks and
    // reports that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

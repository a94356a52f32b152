/*
 * Binds the dialog_recover_password layout: a ConstraintLayout root with a close button and two
 * TextViews. It uses the same three ids as DialogNewMailBinding, since ids are names shared across
 * the app's layouts; the layout file and the button's declared type differ. Both inflate paths end
 * in bind, which fails with a named NullPointerException if any id is absent.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class DialogRecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so any Button subclass placed under btn_close in this layout satisfies the
   * lookup.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvNewMail;

  private DialogRecoverPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull TextView tvAdvice, @NonNull TextView tvNewMail) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvAdvice = tvAdvice;
    this.tvNewMail = tvNewMail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView instead of by the inflater; true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.dialog_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoverPasswordBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and id is updated first, so the exception names the first of
    // btn_close, tv_advice and tv_new_mail that is missing.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_new_mail;
      TextView tvNewMail = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogRecoverPasswordBinding((ConstraintLayout) rootView, btnClose, tvAdvice,
          tvNewMail);
    }
    // Converts the int id to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

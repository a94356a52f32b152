/*
 * Inflates or binds the phone-verification-code layout and exposes its thirteen child views. These
 * are two buttons, a nested ConstraintLayout, a TextInputEditText with its TextInputLayout, four
 * EditText fields etCode1 to etCode4, an image and three text views. bind resolves all thirteen in
 * a fixed order before the private constructor runs, so a returned instance has no null field.
 * getRoot returns the outer ConstraintLayout, which is a different view from the constraintLayout
 * field.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

public final class PhoneVerificationCodeFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is not the same view as
   * constraintLayout, which is a child found by R.id.constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckEmail;

  @NonNull
  public final AppCompatButton buttonEdit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText etCellular;

  /**
   * Each of the four code fields has its own ID and its own lookup in bind; there is no shared
   * container field for them.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout labelMail;

  @NonNull
  public final TextView tvInsertCode;

  @NonNull
  public final TextView tvMailNotReceived;

  @NonNull
  public final TextView tvResendMail;

  /**
   * Parameters follow the order in which bind finds the views, and bind passes them positionally.
   * Reordering parameters here means changing that call to match.
   */
  private PhoneVerificationCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckEmail, @NonNull AppCompatButton buttonEdit,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText etCellular,
      @NonNull EditText etCode1, @NonNull EditText etCode2, @NonNull EditText etCode3,
      @NonNull EditText etCode4, @NonNull ImageView imageView, @NonNull TextInputLayout labelMail,
      @NonNull TextView tvInsertCode, @NonNull TextView tvMailNotReceived,
      @NonNull TextView tvResendMail) {
    this.rootView = rootView;
    this.btnCheckEmail = btnCheckEmail;
    this.buttonEdit = buttonEdit;
    this.constraintLayout = constraintLayout;
    this.etCellular = etCellular;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.imageView = imageView;
    this.labelMail = labelMail;
    this.tvInsertCode = tvInsertCode;
    this.tvMailNotReceived = tvMailNotReceived;
    this.tvResendMail = tvResendMail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; getRoot() still has to be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root equal to the layout's own root. A parent is
    // attached via addView only when attachToParent is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.phone_verification_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerificationCodeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup across all thirteen checks, so the reported name is the
      // earliest missing one. For example, if et_code3 and tv_resend_mail are both absent, the
      // message names et_code3.
      id = R.id.btn_check_email;
      AppCompatButton btnCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckEmail == null) {
        break missingId;
      }

      id = R.id.button_edit;
      AppCompatButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      // The search runs over rootView's descendants rather than matching rootView itself. It
      // therefore finds this nested layout, not the outer root.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Found through the same subtree search, so it resolves even if it sits inside the nested
      // constraintLayout.
      id = R.id.et_cellular;
      TextInputEditText etCellular = ViewBindings.findChildViewById(rootView, id);
      if (etCellular == null) {
        break missingId;
      }

      id = R.id.et_code1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_mail;
      TextInputLayout labelMail = ViewBindings.findChildViewById(rootView, id);
      if (labelMail == null) {
        break missingId;
      }

      id = R.id.tv_insert_code;
      TextView tvInsertCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertCode == null) {
        break missingId;
      }

      id = R.id.tv_mail_not_received;
      TextView tvMailNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvMailNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_resend_mail;
      TextView tvResendMail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendMail == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view. The outer root is cast here, so a
      // root of another type throws ClassCastException.
      return new PhoneVerificationCodeFragmentBinding((ConstraintLayout) rootView, btnCheckEmail,
          buttonEdit, constraintLayout, etCellular, etCode1, etCode2, etCode3, etCode4, imageView,
          labelMail, tvInsertCode, tvMailNotReceived, tvResendMail);
    }
    // Converts the last ID tried into its "package:id/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the email_verification_code_fragment layout, whose root is a ScrollView, and exposes its
 * fourteen child views as final fields. The inflate methods inflate the layout and forward its
 * root to bind. bind looks up every child in a fixed order, setting id before each search, and
 * builds the binding only if all are found; the first missing one ends the search and is named in
 * a NullPointerException. Fields cover several buttons, an inner ConstraintLayout, text views for
 * email and error output, four EditTexts and an image.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class EmailVerificationCodeFragmentBinding implements ViewBinding {
  /**
   * A ScrollView accepts one direct child, so the other views sit below it; each lookup searches
   * the whole tree under the root, not only its direct children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnCheckEmail;

  @NonNull
  public final AppCompatButton buttonEdit;

  /**
   * The ConstraintLayout looked up by id below the root; its position in the tree is fixed by the
   * layout, not by this class.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailHeader;

  @NonNull
  public final TextView error;

  /**
   * etCode1 to etCode4 are four separate EditTexts with their own ids; this class does not move
   * focus or join their text.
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
  public final TextView tvInsertCode;

  @NonNull
  public final TextView tvMailNotReceived;

  /**
   * Declared as an AppCompatButton despite its prefix, matching the type used in the lookup under
   * tv_resend_mail.
   */
  @NonNull
  public final AppCompatButton tvResendMail;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private EmailVerificationCodeFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnCheckEmail, @NonNull AppCompatButton buttonEdit,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView email,
      @NonNull TextView emailHeader, @NonNull TextView error, @NonNull EditText etCode1,
      @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4,
      @NonNull ImageView imageView, @NonNull TextView tvInsertCode,
      @NonNull TextView tvMailNotReceived, @NonNull AppCompatButton tvResendMail) {
    this.rootView = rootView;
    this.btnCheckEmail = btnCheckEmail;
    this.buttonEdit = buttonEdit;
    this.constraintLayout = constraintLayout;
    this.email = email;
    this.emailHeader = emailHeader;
    this.error = error;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.imageView = imageView;
    this.tvInsertCode = tvInsertCode;
    this.tvMailNotReceived = tvMailNotReceived;
    this.tvResendMail = tvResendMail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the addView below does it when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.email_verification_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerificationCodeFragmentBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    // Fourteen lookups run in the order of the fields below; with id reassigned before each one, a
    // break from any of them leaves id naming the missing view, e.g. a layout without et_code3
    // stops there with id equal to R.id.et_code3.
    missingId: {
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_header;
      TextView emailHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailHeader == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // The four code fields are checked in order 1 to 4, so if several are missing only the
      // lowest-numbered one is reported.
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
      // The last lookup; once it succeeds, control falls through to the constructor call.
      AppCompatButton tvResendMail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendMail == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; any other root type throws ClassCastException.
      return new EmailVerificationCodeFragmentBinding((ScrollView) rootView, btnCheckEmail,
          buttonEdit, constraintLayout, email, emailHeader, error, etCode1, etCode2, etCode3,
          etCode4, imageView, tvInsertCode, tvMailNotReceived, tvResendMail);
    }
    // Turns the int id into a package:id/name string so the exception points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

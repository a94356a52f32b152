/*
 * Binds an invoice section laid out in a row_invoice LinearLayout: a card title, a subject text,
 * two radio buttons for company or private users, and two included forms. The included forms are
 * not kept as plain views; each found view is wrapped by RowCompanyBinding.bind or
 * RowPrivateSubjectBinding.bind, so callers reach their inner fields through nested bindings.
 * inflate ends in bind, which either returns with all six members set or throws naming the missing
 * id.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final RowCompanyBinding companyForm;

  @NonNull
  public final AppCompatRadioButton companyUser;

  @NonNull
  public final RowPrivateSubjectBinding privateForm;

  @NonNull
  public final AppCompatRadioButton privateUser;

  @NonNull
  public final TextView subject;

  private RowInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTitle,
      @NonNull RowCompanyBinding companyForm, @NonNull AppCompatRadioButton companyUser,
      @NonNull RowPrivateSubjectBinding privateForm, @NonNull AppCompatRadioButton privateUser,
      @NonNull TextView subject) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.companyForm = companyForm;
    this.companyUser = companyUser;
    this.privateForm = privateForm;
    this.privateUser = privateUser;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params keeps attachment under this method's control;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.company_form;
      // Fetched as a plain View and checked here only for presence; its inner views are handled by
      // the nested bind that follows.
      View companyForm = ViewBindings.findChildViewById(rootView, id);
      if (companyForm == null) {
        break missingId;
      }
      // The nested bind runs at once, so anything it raises surfaces before company_user and the
      // later ids are checked.
      RowCompanyBinding binding_companyForm = RowCompanyBinding.bind(companyForm);

      id = R.id.company_user;
      AppCompatRadioButton companyUser = ViewBindings.findChildViewById(rootView, id);
      if (companyUser == null) {
        break missingId;
      }

      id = R.id.private_form;
      View privateForm = ViewBindings.findChildViewById(rootView, id);
      if (privateForm == null) {
        break missingId;
      }
      // The private form works the same way: its nested bind runs before private_user and subject
      // are checked.
      RowPrivateSubjectBinding binding_privateForm = RowPrivateSubjectBinding.bind(privateForm);

      id = R.id.private_user;
      AppCompatRadioButton privateUser = ViewBindings.findChildViewById(rootView, id);
      if (privateUser == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the nested bindings, not the raw included
      // views, become the companyForm and privateForm fields.
      return new RowInvoiceBinding((LinearLayout) rootView, cardTitle, binding_companyForm,
          companyUser, binding_privateForm, privateUser, subject);
    }
    // The message reads like "Missing required view with ID: it.android.lorlavo:id/subject".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

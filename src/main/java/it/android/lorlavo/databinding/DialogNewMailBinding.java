/*
 * Holds typed references to the views of the dialog_new_mail layout: a ConstraintLayout root with
 * one AppCompatButton and two TextViews. Both inflate methods end in bind, and bind can also be
 * called on a view that is already inflated. bind finds each child once and keeps it in a final
 * field, so a layout lacking any of the three ids fails at bind time, not at first use.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class DialogNewMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvNewMail;

  private DialogNewMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull TextView tvAdvice,
      @NonNull TextView tvNewMail) {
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
  public static DialogNewMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent shape the layout params, while attaching
    // is left to the addView below; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_new_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMailBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; checks
    // run btn_close, tv_advice, tv_new_mail, so only the first missing one is reported.
    missingId: {
      id = R.id.btn_close;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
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

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogNewMailBinding((ConstraintLayout) rootView, btnClose, tvAdvice, tvNewMail);
    }
    // Reached only by break; getResourceName turns the int id into a readable package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

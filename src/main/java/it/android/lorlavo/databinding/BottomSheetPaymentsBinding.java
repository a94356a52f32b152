/*
 * Binds the bottom_sheet_payments layout: a LinearLayout root that also serves as the container
 * field, two row layouts, two image views and two text views. The inflate overloads inflate the
 * layout and pass the root to bind, which resolves the six child IDs beneath it and throws if any
 * is absent. Because container is the root itself, it has no lookup and can never be reported
 * missing.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class BottomSheetPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView ivInvoice;

  @NonNull
  public final ConstraintLayout rowInvoice;

  @NonNull
  public final ConstraintLayout rowMatch;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvMatch;

  private BottomSheetPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView info, @NonNull ImageView ivInvoice,
      @NonNull ConstraintLayout rowInvoice, @NonNull ConstraintLayout rowMatch,
      @NonNull TextView tvInvoice, @NonNull TextView tvMatch) {
    this.rootView = rootView;
    this.container = container;
    this.info = info;
    this.ivInvoice = ivInvoice;
    this.rowInvoice = rowInvoice;
    this.rowMatch = rowMatch;
    this.tvInvoice = tvInvoice;
    this.tvMatch = tvMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but not attached to it, then added by hand only if
   * attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static BottomSheetPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing ID can be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_invoice;
      ImageView ivInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoice == null) {
        break missingId;
      }

      id = R.id.row_invoice;
      ConstraintLayout rowInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rowInvoice == null) {
        break missingId;
      }

      id = R.id.row_match;
      ConstraintLayout rowMatch = ViewBindings.findChildViewById(rootView, id);
      if (rowMatch == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_match;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as container.
      return new BottomSheetPaymentsBinding((LinearLayout) rootView, container, info, ivInvoice,
          rowInvoice, rowMatch, tvInvoice, tvMatch);
    }
    // id names the first of info, iv_invoice, row_invoice, row_match, tv_invoice and tv_match, in
    // that order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

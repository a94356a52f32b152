/*
 * Wraps an inflated row_service_cost layout in an object holding a typed reference to each of its
 * eleven named child views, with the CardView root kept private and exposed through getRoot.
 * Callers can inflate the layout through either inflate overload, which both end in bind, or pass
 * an already inflated view straight to bind. bind resolves every child once, so the public final
 * fields can then be read without more lookups. A missing child stops the process with an
 * exception, so a partly filled binding is never returned.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

/**
 * The only constructor is private, so instances come only from bind, and only after every field
 * has been found non-null.
 */
public final class RowServiceCostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountTot;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton checkCoupon;

  @NonNull
  public final AppCompatEditText coupon;

  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final TextInputLayout couponWrapper;

  @NonNull
  public final AppCompatButton enableCoupon;

  @NonNull
  public final LinearLayout serviceCostItems;

  @NonNull
  public final TextView serviceDescription;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView tvTot;

  private RowServiceCostBinding(@NonNull CardView rootView, @NonNull TextView amountTot,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton checkCoupon,
      @NonNull AppCompatEditText coupon, @NonNull ConstraintLayout couponContainer,
      @NonNull TextInputLayout couponWrapper, @NonNull AppCompatButton enableCoupon,
      @NonNull LinearLayout serviceCostItems, @NonNull TextView serviceDescription,
      @NonNull TextView serviceTitle, @NonNull TextView tvTot) {
    this.rootView = rootView;
    this.amountTot = amountTot;
    this.btnConfirm = btnConfirm;
    this.checkCoupon = checkCoupon;
    this.coupon = coupon;
    this.couponContainer = couponContainer;
    this.couponWrapper = couponWrapper;
    this.enableCoupon = enableCoupon;
    this.serviceCostItems = serviceCostItems;
    this.serviceDescription = serviceDescription;
    this.serviceTitle = serviceTitle;
    this.tvTot = tvTot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowServiceCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument overload with no parent and no attaching, so the inflater
    // has no container against which to resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowServiceCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and attaching is done by hand below, so the root passed
    // to bind is the layout's own CardView and not the parent. Passing parent still lets the
    // inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.row_service_cost, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowServiceCostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block id still
    // names the first child that was not found. The lookups run in a fixed order, so if both
    // coupon and tv_tot were absent only coupon would be reported.
    missingId: {
      id = R.id.amount_tot;
      TextView amountTot = ViewBindings.findChildViewById(rootView, id);
      if (amountTot == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.check_coupon;
      AppCompatButton checkCoupon = ViewBindings.findChildViewById(rootView, id);
      if (checkCoupon == null) {
        break missingId;
      }

      id = R.id.coupon;
      AppCompatEditText coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_wrapper;
      TextInputLayout couponWrapper = ViewBindings.findChildViewById(rootView, id);
      if (couponWrapper == null) {
        break missingId;
      }

      id = R.id.enable_coupon;
      AppCompatButton enableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (enableCoupon == null) {
        break missingId;
      }

      id = R.id.service_cost_items;
      LinearLayout serviceCostItems = ViewBindings.findChildViewById(rootView, id);
      if (serviceCostItems == null) {
        break missingId;
      }

      id = R.id.service_description;
      TextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_tot;
      TextView tvTot = ViewBindings.findChildViewById(rootView, id);
      if (tvTot == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the view passed to bind to
      // be a CardView, otherwise a ClassCastException is thrown here.
      return new RowServiceCostBinding((CardView) rootView, amountTot, btnConfirm, checkCoupon,
          coupon, couponContainer, couponWrapper, enableCoupon, serviceCostItems,
          serviceDescription, serviceTitle, tvTot);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // error text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

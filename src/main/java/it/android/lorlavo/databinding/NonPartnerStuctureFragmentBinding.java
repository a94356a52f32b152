/*
 * Binds the non_partner_stucture_fragment layout into typed fields: a container, several
 * TextViews, an ImageView, an AppCompatButton and a RecyclerView. inflate builds the tree and
 * hands the root to bind. bind looks up the eight children in a fixed order, throws a
 * NullPointerException naming the first one that is missing, and otherwise builds the binding
 * through the private constructor. Every public field is therefore non-null once a binding exists.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class NonPartnerStuctureFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout cl1;
  @NonNull
  public final TextView description;
  @NonNull
  public final ImageView info;
  @NonNull
  public final AppCompatButton proceed;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TextView serviceCost;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView tvRecapData;

  /**
   * Private; the only caller is bind, after every view has been found.
   */
  private NonPartnerStuctureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull TextView description, @NonNull ImageView info,
      @NonNull AppCompatButton proceed, @NonNull RecyclerView rv, @NonNull TextView serviceCost,
      @NonNull TextView title, @NonNull TextView tvRecapData) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.description = description;
    this.info = info;
    this.proceed = proceed;
    this.rv = rv;
    this.serviceCost = serviceCost;
    this.title = title;
    this.tvRecapData = tvRecapData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonPartnerStuctureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. Inflating with
   * attachToRoot false and then adding the root means the layout root is what gets bound.
   */
  @NonNull
  public static NonPartnerStuctureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.non_partner_stucture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonPartnerStuctureFragmentBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID whose lookup returned null.
    int id;
    // The order of lookups decides which ID is reported. If info and title are both absent, only
    // info is named, because info comes first.
    missingId: {
      id = R.id.cl1;
      // findChildViewById searches only below rootView, so an ID carried by the root itself would
      // not be found.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.proceed;
      AppCompatButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.service_cost;
      TextView serviceCost = ViewBindings.findChildViewById(rootView, id);
      if (serviceCost == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_recap_data;
      TextView tvRecapData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecapData == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new NonPartnerStuctureFragmentBinding((ConstraintLayout) rootView, cl1, description,
          info, proceed, rv, serviceCost, title, tvRecapData);
    }
    // For example, if service_cost is the first view missing, id holds R.id.service_cost and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

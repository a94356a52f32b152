/*
 * Binds a recap layout whose root is a CardView, holding its child views in final fields, two of
 * them as nested bindings. inflate builds the tree and calls bind, which looks up each child by id
 * in order. For the two included sections, bind hands the found view to that section's own bind
 * method before the outer lookups go on. The first missing view ends the search with a
 * NullPointerException naming it; otherwise the constructor receives the root, the nested bindings
 * and the other views.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * Constructed only from bind, so any instance carries a complete set of non-null views, including
 * the bindings for the included sections.
 */
public final class RecapDataFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a view but the binding of an included sub-layout, so its views are reached through that
   * object's own fields.
   */
  @NonNull
  public final AlertBinding alert;

  @NonNull
  public final ImageView ball;

  @NonNull
  public final AppCompatCheckBox bookedCheckbox;

  @NonNull
  public final ImageView calendar;

  /**
   * The same object as the root view, cast rather than looked up, so this field and getRoot return
   * one CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView error;

  /**
   * Another nested binding, built by RowStructureBinding.bind from the view with id include.
   */
  @NonNull
  public final RowStructureBinding include;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView matchType;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView security;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView separator2;

  @NonNull
  public final TextView separator3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRecapData;

  private RecapDataFragmentBinding(@NonNull CardView rootView, @NonNull AlertBinding alert,
      @NonNull ImageView ball, @NonNull AppCompatCheckBox bookedCheckbox,
      @NonNull ImageView calendar, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView description,
      @NonNull TextView error, @NonNull RowStructureBinding include, @NonNull ImageView location,
      @NonNull TextView matchType, @NonNull TextView payment, @NonNull TextView paymentType,
      @NonNull RecyclerView rv, @NonNull ImageView security, @NonNull TextView separator,
      @NonNull TextView separator2, @NonNull TextView separator3, @NonNull TextView title,
      @NonNull TextView tvRecapData) {
    this.rootView = rootView;
    this.alert = alert;
    this.ball = ball;
    this.bookedCheckbox = bookedCheckbox;
    this.calendar = calendar;
    this.cardView = cardView;
    this.constraintLayout2 = constraintLayout2;
    this.description = description;
    this.error = error;
    this.include = include;
    this.location = location;
    this.matchType = matchType;
    this.payment = payment;
    this.paymentType = paymentType;
    this.rv = rv;
    this.security = security;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.title = title;
    this.tvRecapData = tvRecapData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecapDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecapDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the parent only supplies layout params. The addView below does the
    // attaching, and a true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.recap_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecapDataFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this block skips to the throw with id still set to the failed lookup. For
    // example, a missing payment view stops the search there, so rv and the views after it are
    // never searched.
    missingId: {
      id = R.id.alert;
      // Typed as plain View since it is only handed to AlertBinding.bind, whose result is what the
      // alert field stores.
      View alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside that call surfaces ahead of the
      // checks on ball and the later views.
      AlertBinding binding_alert = AlertBinding.bind(alert);

      id = R.id.ball;
      ImageView ball = ViewBindings.findChildViewById(rootView, id);
      if (ball == null) {
        break missingId;
      }

      id = R.id.booked_checkbox;
      AppCompatCheckBox bookedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bookedCheckbox == null) {
        break missingId;
      }

      id = R.id.calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // No id is assigned here because nothing is searched. id keeps R.id.calendar, but that value
      // is overwritten before the next possible break.
      CardView cardView = (CardView) rootView;

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built right after the include view is found, in the same way as the alert binding, and
      // before location is looked up.
      RowStructureBinding binding_include = RowStructureBinding.bind(include);

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.match_type;
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.security;
      ImageView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      TextView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      TextView separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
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

      // rootView is cast a second time here. The cast for cardView has already succeeded, so this
      // one succeeds too and both arguments refer to the same object.
      return new RecapDataFragmentBinding((CardView) rootView, binding_alert, ball, bookedCheckbox,
          calendar, cardView, constraintLayout2, description, error, binding_include, location,
          matchType, payment, paymentType, rv, security, separator, separator2, separator3, title,
          tvRecapData);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

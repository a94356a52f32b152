/*
 * Wraps an inflated row_match_data layout whose root is a CardView, holding one typed reference
 * for each of its 22 required child views. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing view to bind. Both paths end in bind, which looks up
 * every child by id and builds the instance through the private constructor. The references never
 * change after that, so callers read the fields directly instead of repeating the lookups.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

public final class RowMatchDataBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to CardView there. getRoot returns it, and it is not exposed
   * as a public field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is assigned once from the view with the matching id and is never null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView alert;

  @NonNull
  public final View bottomLineDate;

  @NonNull
  public final View bottomLinePrice;

  @NonNull
  public final ConstraintLayout clPriceForPerson;

  @NonNull
  public final ConstraintLayout clPuDate;

  /**
   * The four MaterialSpinner fields (currency, payment, players, sport) are checked only for
   * presence. A view of another class under the same id would fail with ClassCastException at its
   * assignment in bind.
   */
  @NonNull
  public final MaterialSpinner currency;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView dateError;

  @NonNull
  public final TextView matchToBeCreated;

  @NonNull
  public final AppCompatButton modify;

  @NonNull
  public final MaterialSpinner payment;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final MaterialSpinner players;

  @NonNull
  public final EditText price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView puDate;

  @NonNull
  public final TextView puDateTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialSpinner sport;

  @NonNull
  public final TextView structureName;

  @NonNull
  public final SwitchCompat switchRepeat;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments as given and
   * runs no checks of its own.
   */
  private RowMatchDataBinding(@NonNull CardView rootView, @NonNull TextView alert,
      @NonNull View bottomLineDate, @NonNull View bottomLinePrice,
      @NonNull ConstraintLayout clPriceForPerson, @NonNull ConstraintLayout clPuDate,
      @NonNull MaterialSpinner currency, @NonNull LinearLayout dateContainer,
      @NonNull TextView dateError, @NonNull TextView matchToBeCreated,
      @NonNull AppCompatButton modify, @NonNull MaterialSpinner payment,
      @NonNull TextView paymentLabel, @NonNull MaterialSpinner players, @NonNull EditText price,
      @NonNull TextView priceLabel, @NonNull TextView puDate, @NonNull TextView puDateTitle,
      @NonNull RecyclerView rv, @NonNull MaterialSpinner sport, @NonNull TextView structureName,
      @NonNull SwitchCompat switchRepeat, @NonNull TextView title) {
    this.rootView = rootView;
    this.alert = alert;
    this.bottomLineDate = bottomLineDate;
    this.bottomLinePrice = bottomLinePrice;
    this.clPriceForPerson = clPriceForPerson;
    this.clPuDate = clPuDate;
    this.currency = currency;
    this.dateContainer = dateContainer;
    this.dateError = dateError;
    this.matchToBeCreated = matchToBeCreated;
    this.modify = modify;
    this.payment = payment;
    this.paymentLabel = paymentLabel;
    this.players = players;
    this.price = price;
    this.priceLabel = priceLabel;
    this.puDate = puDate;
    this.puDateTitle = puDateTitle;
    this.rv = rv;
    this.sport = sport;
    this.structureName = structureName;
    this.switchRepeat = switchRepeat;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same root object on every call: the card whose descendants the fields point at.
    return rootView;
  }

  @NonNull
  public static RowMatchDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
    // and nothing is attached. The caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMatchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams from parent,
    // but leaves attaching to the next step.
    View root = inflater.inflate(R.layout.row_match_data, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException. With false, the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMatchDataBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Lookups run in the order below and stop at the first miss. The error therefore names that
    // view even when later ones are also missing.
    missingId: {
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // Example: if alert is found but bottom_line_date is not, the break leaves id at
      // R.id.bottom_line_date. The message then ends with that resource's name in package:id/entry
      // form.
      id = R.id.bottom_line_date;
      View bottomLineDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDate == null) {
        break missingId;
      }

      id = R.id.bottom_line_price;
      View bottomLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinePrice == null) {
        break missingId;
      }

      id = R.id.cl_price_for_person;
      ConstraintLayout clPriceForPerson = ViewBindings.findChildViewById(rootView, id);
      if (clPriceForPerson == null) {
        break missingId;
      }

      id = R.id.cl_pu_date;
      ConstraintLayout clPuDate = ViewBindings.findChildViewById(rootView, id);
      if (clPuDate == null) {
        break missingId;
      }

      id = R.id.currency;
      MaterialSpinner currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_error;
      TextView dateError = ViewBindings.findChildViewById(rootView, id);
      if (dateError == null) {
        break missingId;
      }

      id = R.id.match_to_be_created;
      TextView matchToBeCreated = ViewBindings.findChildViewById(rootView, id);
      if (matchToBeCreated == null) {
        break missingId;
      }

      id = R.id.modify;
      AppCompatButton modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.payment;
      MaterialSpinner payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_label;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.players;
      MaterialSpinner players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.pu_date;
      TextView puDate = ViewBindings.findChildViewById(rootView, id);
      if (puDate == null) {
        break missingId;
      }

      id = R.id.pu_date_title;
      TextView puDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (puDateTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sport;
      MaterialSpinner sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.structure_name;
      TextView structureName = ViewBindings.findChildViewById(rootView, id);
      if (structureName == null) {
        break missingId;
      }

      id = R.id.switch_repeat;
      SwitchCompat switchRepeat = ViewBindings.findChildViewById(rootView, id);
      if (switchRepeat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast to CardView happens here, after them,
      // so a root of another class fails with ClassCastException only once every child was found.
      return new RowMatchDataBinding((CardView) rootView, alert, bottomLineDate, bottomLinePrice,
          clPriceForPerson, clPuDate, currency, dateContainer, dateError, matchToBeCreated, modify,
          payment, paymentLabel, players, price, priceLabel, puDate, puDateTitle, rv, sport,
          structureName, switchRepeat, title);
    }
    // getResourceName turns the numeric id into its readable name. This way the exception text
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

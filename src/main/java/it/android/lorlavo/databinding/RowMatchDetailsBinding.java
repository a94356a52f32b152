/*
 * Wraps the row_match_details layout, a CardView root with thirteen required children. Twelve are
 * plain ImageView or TextView children, and one, alert, is itself wrapped in a
 * RowMatchVotingAlertBinding. Both inflate methods feed the new root to bind. bind looks each
 * child up by id in a fixed order and throws on the first one missing; otherwise it passes all
 * references to the private constructor. Callers reach the nested alert's views through the alert
 * field rather than a raw View.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowMatchDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to CardView. getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is assigned once and is non-null, because the constructor is reachable only
   * from bind after all lookups succeed.
   */
  @NonNull
  public final ImageView account;

  @NonNull
  public final TextView address;

  /**
   * Holds a binding, not a view: bind passes the view found under R.id.alert to
   * RowMatchVotingAlertBinding.bind and stores the result here.
   */
  @NonNull
  public final RowMatchVotingAlertBinding alert;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivVisibility;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView payment;

  @NonNull
  public final ImageView paymentInfo;

  @NonNull
  public final ImageView position;

  @NonNull
  public final TextView separator1;

  @NonNull
  public final TextView separator2;

  @NonNull
  public final TextView structure;

  @NonNull
  public final TextView visibility;

  /**
   * Private so that only bind creates instances. It copies each reference into its field without
   * checking it.
   */
  private RowMatchDetailsBinding(@NonNull CardView rootView, @NonNull ImageView account,
      @NonNull TextView address, @NonNull RowMatchVotingAlertBinding alert,
      @NonNull ImageView arrow, @NonNull ImageView ivVisibility, @NonNull TextView message,
      @NonNull TextView payment, @NonNull ImageView paymentInfo, @NonNull ImageView position,
      @NonNull TextView separator1, @NonNull TextView separator2, @NonNull TextView structure,
      @NonNull TextView visibility) {
    this.rootView = rootView;
    this.account = account;
    this.address = address;
    this.alert = alert;
    this.arrow = arrow;
    this.ivVisibility = ivVisibility;
    this.message = message;
    this.payment = payment;
    this.paymentInfo = paymentInfo;
    this.position = position;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.structure = structure;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no LayoutParams come from a parent and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_match_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMatchDetailsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // The order of the lookups below decides which id the error reports when several views are
    // missing. Example: without both account and arrow, the message names account.
    missingId: {
      id = R.id.account;
      ImageView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alert;
      // Looked up as a plain View because only its presence is checked here. The type the nested
      // binding needs is left to RowMatchVotingAlertBinding.bind.
      View alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }
      // The nested bind runs before arrow and the later ids are checked. Anything it raises
      // therefore surfaces before a missing arrow or later view would be reported.
      RowMatchVotingAlertBinding binding_alert = RowMatchVotingAlertBinding.bind(alert);

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_visibility;
      ImageView ivVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibility == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_info;
      ImageView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.position;
      ImageView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.separator1;
      TextView separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      TextView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.structure;
      TextView structure = ViewBindings.findChildViewById(rootView, id);
      if (structure == null) {
        break missingId;
      }

      id = R.id.visibility;
      TextView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups have passed. The CardView cast here throws
      // ClassCastException if the root is of another class.
      return new RowMatchDetailsBinding((CardView) rootView, account, address, binding_alert,
          arrow, ivVisibility, message, payment, paymentInfo, position, separator1, separator2,
          structure, visibility);
    }
    // Converts the id left by the break into its resource name, so the message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to thirteen views inside the row_general_rules_confirm_friend layout, whose
 * root is a CardView. Those views are three ConstraintLayout sections, two ImageViews and eight
 * TextViews. Both inflate overloads end in bind, which finds each view by ID in declaration order
 * and constructs the holder only once all thirteen are present. The first ID that finds nothing
 * ends the search and its resource name goes into a NullPointerException, so later IDs are not
 * checked in that call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowGeneralRulesConfirmFriendBinding implements ViewBinding {
  /**
   * The root is typed as CardView, so getRoot returns a CardView and bind casts the given view to
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clGeneralRules;

  @NonNull
  public final TextView descriptionAnnouncement;

  @NonNull
  public final TextView freeReplaceDescription;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final ConstraintLayout payment;

  @NonNull
  public final ConstraintLayout replace;

  @NonNull
  public final TextView ruleDress;

  @NonNull
  public final TextView ruleNoshow;

  @NonNull
  public final TextView ruleTime;

  @NonNull
  public final TextView rules;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userToReplace;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private RowGeneralRulesConfirmFriendBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clGeneralRules, @NonNull TextView descriptionAnnouncement,
      @NonNull TextView freeReplaceDescription, @NonNull ImageView ivAnnouncement,
      @NonNull ImageView ivPayment, @NonNull ConstraintLayout payment,
      @NonNull ConstraintLayout replace, @NonNull TextView ruleDress, @NonNull TextView ruleNoshow,
      @NonNull TextView ruleTime, @NonNull TextView rules, @NonNull TextView title,
      @NonNull TextView userToReplace) {
    this.rootView = rootView;
    this.clGeneralRules = clGeneralRules;
    this.descriptionAnnouncement = descriptionAnnouncement;
    this.freeReplaceDescription = freeReplaceDescription;
    this.ivAnnouncement = ivAnnouncement;
    this.ivPayment = ivPayment;
    this.payment = payment;
    this.replace = replace;
    this.ruleDress = ruleDress;
    this.ruleNoshow = ruleNoshow;
    this.ruleTime = ruleTime;
    this.rules = rules;
    this.title = title;
    this.userToReplace = userToReplace;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGeneralRulesConfirmFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container-derived layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGeneralRulesConfirmFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; the view is attached afterwards by
    // addView so that bind gets the CardView root.
    View root = inflater.inflate(R.layout.row_general_rules_confirm_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGeneralRulesConfirmFriendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the failing ID in it. For example, if
    // rule_dress is absent, the seven views before it are found and id ends as R.id.rule_dress.
    // The error then names rule_dress even if title is also missing.
    missingId: {
      id = R.id.cl_general_rules;
      ConstraintLayout clGeneralRules = ViewBindings.findChildViewById(rootView, id);
      if (clGeneralRules == null) {
        break missingId;
      }

      id = R.id.description_announcement;
      TextView descriptionAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAnnouncement == null) {
        break missingId;
      }

      id = R.id.free_replace_description;
      TextView freeReplaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (freeReplaceDescription == null) {
        break missingId;
      }

      id = R.id.iv_announcement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_payment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.payment;
      ConstraintLayout payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.replace;
      ConstraintLayout replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }

      id = R.id.rule_dress;
      TextView ruleDress = ViewBindings.findChildViewById(rootView, id);
      if (ruleDress == null) {
        break missingId;
      }

      id = R.id.rule_noshow;
      TextView ruleNoshow = ViewBindings.findChildViewById(rootView, id);
      if (ruleNoshow == null) {
        break missingId;
      }

      id = R.id.rule_time;
      TextView ruleTime = ViewBindings.findChildViewById(rootView, id);
      if (ruleTime == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_to_replace;
      TextView userToReplace = ViewBindings.findChildViewById(rootView, id);
      if (userToReplace == null) {
        break missingId;
      }

      // The cast comes only after all thirteen lookups succeed. A root that is not a CardView but
      // has every ID therefore fails here with ClassCastException rather than the
      // NullPointerException below.
      return new RowGeneralRulesConfirmFriendBinding((CardView) rootView, clGeneralRules,
          descriptionAnnouncement, freeReplaceDescription, ivAnnouncement, ivPayment, payment,
          replace, ruleDress, ruleNoshow, ruleTime, rules, title, userToReplace);
    }
    // Reached only by a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

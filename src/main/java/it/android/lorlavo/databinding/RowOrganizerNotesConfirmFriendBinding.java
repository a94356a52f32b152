/*
 * Binds the row_organizer_notes_confirm_friend layout, which has a CardView root. Under that root
 * it holds four TextViews and a nested ConstraintLayout. inflate creates the tree and delegates to
 * bind. bind resolves the five children by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The fields are final and public, so callers read the views
 * directly.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowOrganizerNotesConfirmFriendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView arrowNotes;

  /**
   * A ConstraintLayout found by id inside the CardView root; it is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout clNotes;

  @NonNull
  public final TextView imminentDate;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView ruleRefund;

  private RowOrganizerNotesConfirmFriendBinding(@NonNull CardView rootView,
      @NonNull TextView arrowNotes, @NonNull ConstraintLayout clNotes,
      @NonNull TextView imminentDate, @NonNull TextView notes, @NonNull TextView ruleRefund) {
    this.rootView = rootView;
    this.arrowNotes = arrowNotes;
    this.clNotes = clNotes;
    this.imminentDate = imminentDate;
    this.notes = notes;
    this.ruleRefund = ruleRefund;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrganizerNotesConfirmFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrganizerNotesConfirmFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching is done below so the flag can be honoured
    // without passing it here.
    View root = inflater.inflate(R.layout.row_organizer_notes_confirm_friend, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrganizerNotesConfirmFriendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order is arrow_notes, cl_notes, imminent_date, notes, rule_refund. If notes and
      // rule_refund are both absent, only notes is reported.
      id = R.id.arrow_notes;
      TextView arrowNotes = ViewBindings.findChildViewById(rootView, id);
      if (arrowNotes == null) {
        break missingId;
      }

      id = R.id.cl_notes;
      // The view with id cl_notes must be a ConstraintLayout, or the assignment throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clNotes = ViewBindings.findChildViewById(rootView, id);
      if (clNotes == null) {
        break missingId;
      }

      id = R.id.imminent_date;
      TextView imminentDate = ViewBindings.findChildViewById(rootView, id);
      if (imminentDate == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.rule_refund;
      TextView ruleRefund = ViewBindings.findChildViewById(rootView, id);
      if (ruleRefund == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a CardView for this cast.
      return new RowOrganizerNotesConfirmFriendBinding((CardView) rootView, arrowNotes, clNotes,
          imminentDate, notes, ruleRefund);
    }
    // getResourceName converts the failed id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

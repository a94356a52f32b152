/*
 * Holds typed references to the children of the row_players layout, whose root is a
 * ConstraintLayout, so callers reach them without repeated lookups. A binding comes either from
 * inflate, which inflates the layout and then hands the row to bind, or from bind called on a view
 * that is already inflated. bind looks up every child id in a fixed order and throws
 * NullPointerException naming the first id it can't find. The fields are final and set once in the
 * private constructor, so a binding stays tied to one view tree for its lifetime.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * end in bind.
 */
public final class RowPlayersBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as its ConstraintLayout type and readable only through getRoot,
   * so callers can add or inspect the whole row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child found under the id with the same name in snake case, for
   * example btnSubstitute1 from R.id.btn_substitute1; most field names end in 1 or 2.
   */
  @NonNull
  public final AppCompatButton btnSubstitute1;

  @NonNull
  public final AppCompatButton btnSubstitute2;

  @NonNull
  public final ImageView cockade1;

  @NonNull
  public final ImageView cockade2;

  @NonNull
  public final ImageView emptyBorder1;

  /**
   * Matches emptyBorder1 only by its suffix, because the stems differ (empty_border1,
   * empty_spot2), so changing just the suffix of one id does not give the other.
   */
  @NonNull
  public final ImageView emptySpot2;

  @NonNull
  public final AppCompatButton enrollFriend1;

  @NonNull
  public final AppCompatButton enrollFriend2;

  @NonNull
  public final ImageView ivFree1;

  @NonNull
  public final ImageView ivFree2;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Its counterpart ivWarning has no suffix and a singular stem, so the ids are not symmetric
   * between the two sides.
   */
  @NonNull
  public final ImageView ivWarnings2;

  /**
   * A nested ConstraintLayout found by id like the other children and separate from the row root;
   * rightPlayer is the matching field.
   */
  @NonNull
  public final ConstraintLayout leftPlayer;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final ImageView picture1;

  @NonNull
  public final ImageView picture2;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ConstraintLayout rightPlayer;

  @NonNull
  public final TextView role1;

  @NonNull
  public final TextView role2;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView vote1;

  @NonNull
  public final TextView vote2;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null; many
   * parameters share a type, so swapping two arguments in that call would still compile and bind
   * the wrong views.
   */
  private RowPlayersBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubstitute1,
      @NonNull AppCompatButton btnSubstitute2, @NonNull ImageView cockade1,
      @NonNull ImageView cockade2, @NonNull ImageView emptyBorder1, @NonNull ImageView emptySpot2,
      @NonNull AppCompatButton enrollFriend1, @NonNull AppCompatButton enrollFriend2,
      @NonNull ImageView ivFree1, @NonNull ImageView ivFree2, @NonNull ImageView ivWarning,
      @NonNull ImageView ivWarnings2, @NonNull ConstraintLayout leftPlayer, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView number1, @NonNull TextView number2,
      @NonNull ImageView picture1, @NonNull ImageView picture2, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ConstraintLayout rightPlayer,
      @NonNull TextView role1, @NonNull TextView role2, @NonNull View separator,
      @NonNull TextView vote1, @NonNull TextView vote2) {
    this.rootView = rootView;
    this.btnSubstitute1 = btnSubstitute1;
    this.btnSubstitute2 = btnSubstitute2;
    this.cockade1 = cockade1;
    this.cockade2 = cockade2;
    this.emptyBorder1 = emptyBorder1;
    this.emptySpot2 = emptySpot2;
    this.enrollFriend1 = enrollFriend1;
    this.enrollFriend2 = enrollFriend2;
    this.ivFree1 = ivFree1;
    this.ivFree2 = ivFree2;
    this.ivWarning = ivWarning;
    this.ivWarnings2 = ivWarnings2;
    this.leftPlayer = leftPlayer;
    this.name1 = name1;
    this.name2 = name2;
    this.number1 = number1;
    this.number2 = number2;
    this.picture1 = picture1;
    this.picture2 = picture2;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.rightPlayer = rightPlayer;
    this.role1 = role1;
    this.role2 = role2;
    this.separator = separator;
    this.vote1 = vote1;
    this.vote2 = vote2;
  }

  /**
   * Returns the same reference that was passed to bind, not a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container, and the caller
   * must add it somewhere for it to be shown.
   */
  @NonNull
  public static RowPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent, when given, only supplies layout params
    // for the root, and bind receives the row itself rather than the parent.
    View root = inflater.inflate(R.layout.row_players, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view; the lookups run in the order written below, and that order decides which id
   * is reported when several are absent.
   */
  @NonNull
  public static RowPlayersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_substitute1;
      // findChildViewById returns null when no child under rootView has the id; a view that has
      // the id but is of another class throws ClassCastException at this assignment instead of
      // taking the missing-id path.
      AppCompatButton btnSubstitute1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubstitute1 == null) {
        break missingId;
      }

      id = R.id.btn_substitute2;
      AppCompatButton btnSubstitute2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubstitute2 == null) {
        break missingId;
      }

      id = R.id.cockade1;
      ImageView cockade1 = ViewBindings.findChildViewById(rootView, id);
      if (cockade1 == null) {
        break missingId;
      }

      id = R.id.cockade2;
      ImageView cockade2 = ViewBindings.findChildViewById(rootView, id);
      if (cockade2 == null) {
        break missingId;
      }

      id = R.id.empty_border1;
      ImageView emptyBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyBorder1 == null) {
        break missingId;
      }

      id = R.id.empty_spot2;
      ImageView emptySpot2 = ViewBindings.findChildViewById(rootView, id);
      if (emptySpot2 == null) {
        break missingId;
      }

      id = R.id.enroll_friend1;
      AppCompatButton enrollFriend1 = ViewBindings.findChildViewById(rootView, id);
      if (enrollFriend1 == null) {
        break missingId;
      }

      id = R.id.enroll_friend2;
      AppCompatButton enrollFriend2 = ViewBindings.findChildViewById(rootView, id);
      if (enrollFriend2 == null) {
        break missingId;
      }

      id = R.id.iv_free1;
      ImageView ivFree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFree1 == null) {
        break missingId;
      }

      id = R.id.iv_free2;
      ImageView ivFree2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFree2 == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.iv_warnings2;
      ImageView ivWarnings2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnings2 == null) {
        break missingId;
      }

      id = R.id.left_player;
      ConstraintLayout leftPlayer = ViewBindings.findChildViewById(rootView, id);
      if (leftPlayer == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.picture2;
      ImageView picture2 = ViewBindings.findChildViewById(rootView, id);
      if (picture2 == null) {
        break missingId;
      }

      id = R.id.progress_bar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.right_player;
      ConstraintLayout rightPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rightPlayer == null) {
        break missingId;
      }

      id = R.id.role1;
      TextView role1 = ViewBindings.findChildViewById(rootView, id);
      if (role1 == null) {
        break missingId;
      }

      id = R.id.role2;
      TextView role2 = ViewBindings.findChildViewById(rootView, id);
      if (role2 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vote1;
      TextView vote1 = ViewBindings.findChildViewById(rootView, id);
      if (vote1 == null) {
        break missingId;
      }

      id = R.id.vote2;
      TextView vote2 = ViewBindings.findChildViewById(rootView, id);
      if (vote2 == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new RowPlayersBinding((ConstraintLayout) rootView, btnSubstitute1, btnSubstitute2,
          cockade1, cockade2, emptyBorder1, emptySpot2, enrollFriend1, enrollFriend2, ivFree1,
          ivFree2, ivWarning, ivWarnings2, leftPlayer, name1, name2, number1, number2, picture1,
          picture2, progressBar1, progressBar2, rightPlayer, role1, role2, separator, vote1, vote2);
    }
    // Example: with name1 and vote2 both absent, the name1 check breaks first, id still holds
    // R.id.name1, and the message names only name1, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

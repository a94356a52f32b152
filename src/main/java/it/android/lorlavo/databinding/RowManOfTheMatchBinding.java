/*
 * Binds a man-of-the-match card: a CardView root holding badge, cockade, cup and picture images,
 * goal, name, role, title and vote texts, and a share_grade button. inflate builds the card from
 * row_man_of_the_match and hands it to bind, which checks ten children in a fixed order and throws
 * naming the first one it cannot find. The performance field is the root card itself, not a
 * looked-up child, so performance and getRoot() refer to the same view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowManOfTheMatchBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same object is also stored in performance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView cockade;

  @NonNull
  public final ImageView cup;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView performance;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView role;

  @NonNull
  public final AppCompatButton shareGrade;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vote;

  private RowManOfTheMatchBinding(@NonNull CardView rootView, @NonNull ImageView badge,
      @NonNull ImageView cockade, @NonNull ImageView cup, @NonNull TextView goal,
      @NonNull TextView name, @NonNull CardView performance, @NonNull ImageView picture,
      @NonNull TextView role, @NonNull AppCompatButton shareGrade, @NonNull TextView title,
      @NonNull TextView vote) {
    this.rootView = rootView;
    this.badge = badge;
    this.cockade = cockade;
    this.cup = cup;
    this.goal = goal;
    this.name = name;
    this.performance = performance;
    this.picture = picture;
    this.role = role;
    this.shareGrade = shareGrade;
    this.title = title;
    this.vote = vote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowManOfTheMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManOfTheMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_man_of_the_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManOfTheMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that failed. Checks stop at the first
    // miss: with cup and vote both absent, only cup is named, and vote shows up as missing only
    // once cup is present.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cockade;
      ImageView cockade = ViewBindings.findChildViewById(rootView, id);
      if (cockade == null) {
        break missingId;
      }

      id = R.id.cup;
      ImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No id lookup, so this step never breaks out; the cast still throws ClassCastException when
      // the root is not a CardView.
      CardView performance = (CardView) rootView;

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.share_grade;
      AppCompatButton shareGrade = ViewBindings.findChildViewById(rootView, id);
      if (shareGrade == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vote;
      TextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView and performance are given the same
      // card.
      return new RowManOfTheMatchBinding((CardView) rootView, badge, cockade, cup, goal, name,
          performance, picture, role, shareGrade, title, vote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

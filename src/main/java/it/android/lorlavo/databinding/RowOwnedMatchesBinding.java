/*
 * Binds the row_owned_matches layout, resolving eight child views under a ConstraintLayout root:
 * two LinearLayouts, four TextViews, a plain View and an ImageView. inflate creates the tree and
 * hands it to bind. bind checks each id in turn and builds the binding only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id that is absent.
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

public final class RowOwnedMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id central must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout central;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView matchType;

  /**
   * Like central, this view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView score;

  /**
   * Typed only as View, so any view class carrying R.id.separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView structure;

  /**
   * Found under R.id.user_picture and must be an ImageView.
   */
  @NonNull
  public final ImageView userPicture;

  private RowOwnedMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout central, @NonNull TextView grade, @NonNull TextView matchType,
      @NonNull LinearLayout resultContainer, @NonNull TextView score, @NonNull View separator,
      @NonNull TextView structure, @NonNull ImageView userPicture) {
    this.rootView = rootView;
    this.central = central;
    this.grade = grade;
    this.matchType = matchType;
    this.resultContainer = resultContainer;
    this.score = score;
    this.separator = separator;
    this.structure = structure;
    this.userPicture = userPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOwnedMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOwnedMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed to the inflater.
    View root = inflater.inflate(R.layout.row_owned_matches, parent, false);
    // With the flag true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOwnedMatchesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run central, grade, match_type, result_container, score, separator, structure,
      // user_picture. If score and user_picture are both absent, only score is named, because the
      // loop breaks at the first miss.
      id = R.id.central;
      LinearLayout central = ViewBindings.findChildViewById(rootView, id);
      if (central == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.match_type;
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.structure;
      TextView structure = ViewBindings.findChildViewById(rootView, id);
      if (structure == null) {
        break missingId;
      }

      id = R.id.user_picture;
      ImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root must be a ConstraintLayout
      // for this cast.
      return new RowOwnedMatchesBinding((ConstraintLayout) rootView, central, grade, matchType,
          resultContainer, score, separator, structure, userPicture);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

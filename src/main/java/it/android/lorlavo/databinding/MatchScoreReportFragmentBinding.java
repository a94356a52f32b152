/*
 * Wraps the match_score_report_fragment layout so its views can be used through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands the root to
 * bind. bind finds each required child by ID, stops at the first one that is absent, and otherwise
 * passes all of them to the private constructor. A binding therefore exists only once every field
 * has been found non-null, and getRoot returns the same ConstraintLayout that bind was given.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import it.android.lorlavo.R;

public final class MatchScoreReportFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextInputEditText awayScore;
  @NonNull
  public final Button confirm;
  @NonNull
  public final ConstraintLayout constraintLayout3;
  @NonNull
  public final TextView description;
  @NonNull
  public final TextInputEditText homeScore;
  @NonNull
  public final Button noremember;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TextView separator;
  @NonNull
  public final TextView team1;
  @NonNull
  public final TextView team2;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor itself checks nothing.
   */
  private MatchScoreReportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText awayScore, @NonNull Button confirm,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView description,
      @NonNull TextInputEditText homeScore, @NonNull Button noremember,
      @NonNull RecyclerView rv, @NonNull TextView separator, @NonNull TextView team1,
      @NonNull TextView team2, @NonNull TextView textView7, @NonNull TextView title) {
    this.rootView = rootView;
    this.awayScore = awayScore;
    this.confirm = confirm;
    this.constraintLayout3 = constraintLayout3;
    this.description = description;
    this.homeScore = homeScore;
    this.noremember = noremember;
    this.rv = rv;
    this.separator = separator;
    this.team1 = team1;
    this.team2 = team2;
    this.textView7 = textView7;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must attach it.
   */
  @NonNull
  public static MatchScoreReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and then added by hand, so the method returns
   * the layout root even when it is attached. Passing parent still lets the inflater build layout
   * params suited to it. attachToParent true with a null parent fails with a NullPointerException
   * at addView.
   */
  @NonNull
  public static MatchScoreReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_score_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchScoreReportFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves early.
    // Lookups run in a fixed order: if both confirm and title are absent, only confirm is
    // reported.
    missingId: {
      id = R.id.away_score;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when no view has the ID.
      TextInputEditText awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextInputEditText homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.noremember;
      Button noremember = ViewBindings.findChildViewById(rootView, id);
      if (noremember == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.team1;
      TextView team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team2;
      TextView team2 = ViewBindings.findChildViewById(rootView, id);
      if (team2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve children have been found; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new MatchScoreReportFragmentBinding((ConstraintLayout) rootView, awayScore, confirm,
          constraintLayout3, description, homeScore, noremember, rv, separator, team1, team2,
          textView7, title);
    }
    // Reports the missing view by its resource name, e.g. "it.android.lorlavo:id/confirm" if that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, when bind runs, rather than later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

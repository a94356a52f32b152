/*
 * Binds a row_season_detail layout: a ConstraintLayout root with eight TextViews for per-season
 * counts and the year. inflate builds the view tree and delegates to bind. bind resolves the eight
 * children one by one in field order. It throws with the resource name of the first one it cannot
 * find, or returns an instance holding all of them. The fields are public final, so callers set
 * text on them directly after binding.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowSeasonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nDrawnMatches;

  @NonNull
  public final TextView nLostGoals;

  @NonNull
  public final TextView nLostMatches;

  @NonNull
  public final TextView nMom;

  @NonNull
  public final TextView nPlayedMatches;

  @NonNull
  public final TextView nScoredGoals;

  @NonNull
  public final TextView nWonMatches;

  @NonNull
  public final TextView nYear;

  private RowSeasonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nDrawnMatches, @NonNull TextView nLostGoals,
      @NonNull TextView nLostMatches, @NonNull TextView nMom,
      @NonNull TextView nPlayedMatches, @NonNull TextView nScoredGoals,
      @NonNull TextView nWonMatches, @NonNull TextView nYear) {
    this.rootView = rootView;
    this.nDrawnMatches = nDrawnMatches;
    this.nLostGoals = nLostGoals;
    this.nLostMatches = nLostMatches;
    this.nMom = nMom;
    this.nPlayedMatches = nPlayedMatches;
    this.nScoredGoals = nScoredGoals;
    this.nWonMatches = nWonMatches;
    this.nYear = nYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSeasonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSeasonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only provides LayoutParams. addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_season_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSeasonDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The eight lookups run in the order drawn, lost goals, lost matches, mom, played, scored,
      // won, year. Only the first failure is reported. For example, if n_mom and n_year are both
      // missing, the message names n_mom.
      id = R.id.n_drawn_matches;
      TextView nDrawnMatches = ViewBindings.findChildViewById(rootView, id);
      if (nDrawnMatches == null) {
        break missingId;
      }

      id = R.id.n_lost_goals;
      TextView nLostGoals = ViewBindings.findChildViewById(rootView, id);
      if (nLostGoals == null) {
        break missingId;
      }

      id = R.id.n_lost_matches;
      TextView nLostMatches = ViewBindings.findChildViewById(rootView, id);
      if (nLostMatches == null) {
        break missingId;
      }

      id = R.id.n_mom;
      TextView nMom = ViewBindings.findChildViewById(rootView, id);
      if (nMom == null) {
        break missingId;
      }

      id = R.id.n_played_matches;
      TextView nPlayedMatches = ViewBindings.findChildViewById(rootView, id);
      if (nPlayedMatches == null) {
        break missingId;
      }

      id = R.id.n_scored_goals;
      TextView nScoredGoals = ViewBindings.findChildViewById(rootView, id);
      if (nScoredGoals == null) {
        break missingId;
      }

      id = R.id.n_won_matches;
      TextView nWonMatches = ViewBindings.findChildViewById(rootView, id);
      if (nWonMatches == null) {
        break missingId;
      }

      // If this last lookup fails, id is R.id.n_year, and the seven views already found are
      // discarded along with the block's locals.
      id = R.id.n_year;
      TextView nYear = ViewBindings.findChildViewById(rootView, id);
      if (nYear == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only when all eight views exist. A wrong root type then
      // throws ClassCastException.
      return new RowSeasonDetailBinding((ConstraintLayout) rootView, nDrawnMatches, nLostGoals,
          nLostMatches, nMom, nPlayedMatches, nScoredGoals, nWonMatches, nYear);
    }
    // id holds the last value assigned before the break, so it identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

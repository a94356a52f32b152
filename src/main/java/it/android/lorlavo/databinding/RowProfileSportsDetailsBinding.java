/*
 * Binds the row_profile_sports_details layout, rooted in a ConstraintLayout, to twenty-five typed
 * children: twenty-three TextViews, one ProgressBar and one RecyclerView. A caller either inflates
 * the layout, which ends in bind, or calls bind on an existing view. bind checks each id in a
 * fixed order and throws NullPointerException naming the first absent one. Nothing here fills the
 * text views, sets the progress or configures the list; the binding only exposes them.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowProfileSportsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView mean;

  @NonNull
  public final TextView met;

  @NonNull
  public final TextView mvp;

  /**
   * Each n-prefixed TextView shares a stem with an unprefixed one, for example nMvp with mvp and
   * nPlayed with played; nGoals pairs with goal, whose stem is singular.
   */
  @NonNull
  public final TextView nGoals;

  @NonNull
  public final TextView nMean;

  @NonNull
  public final TextView nMet;

  @NonNull
  public final TextView nMvp;

  @NonNull
  public final TextView nNoshow;

  @NonNull
  public final TextView nOrganized;

  @NonNull
  public final TextView nPlayed;

  @NonNull
  public final TextView nScheduled;

  @NonNull
  public final TextView nTogether;

  @NonNull
  public final TextView noshow;

  @NonNull
  public final TextView organized;

  /**
   * The only ProgressBar; this class sets neither its range nor its progress.
   */
  @NonNull
  public final ProgressBar pbLevelProfile;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView role;

  /**
   * Bound from R.id.list, not from an id named rv, so a missing list is reported as list; no
   * adapter or layout manager is set here, and the caller must supply both before the list shows
   * any items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView scheduled;

  @NonNull
  public final TextView seasons;

  /**
   * Here separator is a TextView, so a layout that declares a plain View under that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView together;

  /**
   * Twenty-three parameters share the TextView type, so reordered arguments in the call from bind
   * would compile and silently bind the wrong text; only bind calls this, once every lookup has
   * succeeded.
   */
  private RowProfileSportsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goal, @NonNull TextView level, @NonNull TextView mean, @NonNull TextView met,
      @NonNull TextView mvp, @NonNull TextView nGoals, @NonNull TextView nMean, @NonNull TextView nMet,
      @NonNull TextView nMvp, @NonNull TextView nNoshow, @NonNull TextView nOrganized,
      @NonNull TextView nPlayed, @NonNull TextView nScheduled, @NonNull TextView nTogether,
      @NonNull TextView noshow, @NonNull TextView organized, @NonNull ProgressBar pbLevelProfile,
      @NonNull TextView played, @NonNull TextView role, @NonNull RecyclerView rv,
      @NonNull TextView scheduled, @NonNull TextView seasons, @NonNull TextView separator,
      @NonNull TextView title, @NonNull TextView together) {
    this.rootView = rootView;
    this.goal = goal;
    this.level = level;
    this.mean = mean;
    this.met = met;
    this.mvp = mvp;
    this.nGoals = nGoals;
    this.nMean = nMean;
    this.nMet = nMet;
    this.nMvp = nMvp;
    this.nNoshow = nNoshow;
    this.nOrganized = nOrganized;
    this.nPlayed = nPlayed;
    this.nScheduled = nScheduled;
    this.nTogether = nTogether;
    this.noshow = noshow;
    this.organized = organized;
    this.pbLevelProfile = pbLevelProfile;
    this.played = played;
    this.role = role;
    this.rv = rv;
    this.scheduled = scheduled;
    this.seasons = seasons;
    this.separator = separator;
    this.title = title;
    this.together = together;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileSportsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileSportsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with false gets the root's layout params from the parent
    // without attaching it, so bind receives the row and not the parent.
    View root = inflater.inflate(R.layout.row_profile_sports_details, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfileSportsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow the field order, with list checked at the position of rv, between role
    // and scheduled.
    missingId: {
      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.mean;
      TextView mean = ViewBindings.findChildViewById(rootView, id);
      if (mean == null) {
        break missingId;
      }

      id = R.id.met;
      TextView met = ViewBindings.findChildViewById(rootView, id);
      if (met == null) {
        break missingId;
      }

      id = R.id.mvp;
      TextView mvp = ViewBindings.findChildViewById(rootView, id);
      if (mvp == null) {
        break missingId;
      }

      id = R.id.n_goals;
      TextView nGoals = ViewBindings.findChildViewById(rootView, id);
      if (nGoals == null) {
        break missingId;
      }

      id = R.id.n_mean;
      TextView nMean = ViewBindings.findChildViewById(rootView, id);
      if (nMean == null) {
        break missingId;
      }

      id = R.id.n_met;
      TextView nMet = ViewBindings.findChildViewById(rootView, id);
      if (nMet == null) {
        break missingId;
      }

      id = R.id.n_mvp;
      TextView nMvp = ViewBindings.findChildViewById(rootView, id);
      if (nMvp == null) {
        break missingId;
      }

      id = R.id.n_noshow;
      TextView nNoshow = ViewBindings.findChildViewById(rootView, id);
      if (nNoshow == null) {
        break missingId;
      }

      id = R.id.n_organized;
      TextView nOrganized = ViewBindings.findChildViewById(rootView, id);
      if (nOrganized == null) {
        break missingId;
      }

      id = R.id.n_played;
      TextView nPlayed = ViewBindings.findChildViewById(rootView, id);
      if (nPlayed == null) {
        break missingId;
      }

      id = R.id.n_scheduled;
      TextView nScheduled = ViewBindings.findChildViewById(rootView, id);
      if (nScheduled == null) {
        break missingId;
      }

      id = R.id.n_together;
      TextView nTogether = ViewBindings.findChildViewById(rootView, id);
      if (nTogether == null) {
        break missingId;
      }

      id = R.id.noshow;
      TextView noshow = ViewBindings.findChildViewById(rootView, id);
      if (noshow == null) {
        break missingId;
      }

      id = R.id.organized;
      TextView organized = ViewBindings.findChildViewById(rootView, id);
      if (organized == null) {
        break missingId;
      }

      id = R.id.pb_level_profile;
      ProgressBar pbLevelProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbLevelProfile == null) {
        break missingId;
      }

      id = R.id.played;
      TextView played = ViewBindings.findChildViewById(rootView, id);
      if (played == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.list;
      // If the view under list is not a RecyclerView, this assignment throws ClassCastException
      // instead of reaching the missing-view message.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scheduled;
      TextView scheduled = ViewBindings.findChildViewById(rootView, id);
      if (scheduled == null) {
        break missingId;
      }

      id = R.id.seasons;
      TextView seasons = ViewBindings.findChildViewById(rootView, id);
      if (seasons == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.together;
      TextView together = ViewBindings.findChildViewById(rootView, id);
      if (together == null) {
        break missingId;
      }

      // The cast runs only after all twenty-five children have been found; a root of another type
      // throws ClassCastException here.
      return new RowProfileSportsDetailsBinding((ConstraintLayout) rootView, goal, level, mean, met,
          mvp, nGoals, nMean, nMet, nMvp, nNoshow, nOrganized, nPlayed, nScheduled, nTogether,
          noshow, organized, pbLevelProfile, played, role, rv, scheduled, seasons, separator, title,
          together);
    }
    // Example: if n_mean and title are both absent, n_mean is checked first, so id holds
    // R.id.n_mean, the message names it, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

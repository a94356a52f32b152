/*
 * Wraps the row_played_matches layout, giving typed fields for the row's picture, texts, badge
 * images and report button. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order, throws naming the first one absent, and
 * otherwise builds the binding through the private constructor. Unlike the other fields,
 * playedMatchesContainer is not looked up: it is the root itself, so it and getRoot return the
 * same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * View Binding para {@code row_played_matches.xml}
 */
public final class RowPlayedMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final AppCompatButton buttonReport;

  @NonNull
  public final ImageView cockade;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView lastMatch;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noshow;

  @NonNull
  public final ImageView picture;

  /**
   * Points at the same ConstraintLayout as rootView, because bind assigns the cast root to it
   * instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout playedMatchesContainer;

  /**
   * A nested ConstraintLayout found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView score;

  /**
   * Typed as TextView, not a plain View, so text can be set on it.
   */
  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvVoting;

  /**
   * Filled from the view with id tvVote, while tvVoting comes from tv_voting, so the field names
   * do not follow the ids one-to-one.
   */
  @NonNull
  public final TextView vote;

  /**
   * Private. The argument order must match the call in bind, because many parameters share the
   * TextView type and a swapped pair would still compile.
   */
  private RowPlayedMatchesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull AppCompatButton buttonReport, @NonNull ImageView cockade, @NonNull TextView date,
      @NonNull TextView goal, @NonNull TextView lastMatch, @NonNull TextView name,
      @NonNull TextView noshow, @NonNull ImageView picture,
      @NonNull ConstraintLayout playedMatchesContainer,
      @NonNull ConstraintLayout playerContainer, @NonNull TextView role, @NonNull TextView score,
      @NonNull TextView separator, @NonNull TextView time, @NonNull TextView tvVoting,
      @NonNull TextView vote) {
    this.rootView = rootView;
    this.badge = badge;
    this.buttonReport = buttonReport;
    this.cockade = cockade;
    this.date = date;
    this.goal = goal;
    this.lastMatch = lastMatch;
    this.name = name;
    this.noshow = noshow;
    this.picture = picture;
    this.playedMatchesContainer = playedMatchesContainer;
    this.playerContainer = playerContainer;
    this.role = role;
    this.score = score;
    this.separator = separator;
    this.time = time;
    this.tvVoting = tvVoting;
    this.vote = vote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayedMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent only supplies layout parameters, then attaches manually when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RowPlayedMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_played_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayedMatchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it still holds the id of the first child not
    // found, and later children are never checked.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.button_report;
      AppCompatButton buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.cockade;
      ImageView cockade = ViewBindings.findChildViewById(rootView, id);
      if (cockade == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.last_match;
      TextView lastMatch = ViewBindings.findChildViewById(rootView, id);
      if (lastMatch == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noshow;
      TextView noshow = ViewBindings.findChildViewById(rootView, id);
      if (noshow == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is taken as the container. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining children
      // are checked.
      ConstraintLayout playedMatchesContainer = (ConstraintLayout) rootView;

      id = R.id.player_container;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_voting;
      TextView tvVoting = ViewBindings.findChildViewById(rootView, id);
      if (tvVoting == null) {
        break missingId;
      }

      id = R.id.tvVote;
      TextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // Every lookup succeeded to reach here; the root is cast again for the rootView field.
      return new RowPlayedMatchesBinding((ConstraintLayout) rootView, badge, buttonReport, cockade,
          date, goal, lastMatch, name, noshow, picture, playedMatchesContainer, playerContainer,
          role, score, separator, time, tvVoting, vote);
    }
    // getResourceName turns the stored id into a readable name for the message, for example one
    // ending in id/tvVote when the vote view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

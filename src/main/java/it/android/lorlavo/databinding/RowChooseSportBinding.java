/*
 * Gives typed access to the two spinners, players and sports, in the sport choice row. inflate
 * creates the ConstraintLayout root from its layout, and bind finds both spinners by id, checking
 * players first. If either is absent, bind throws a NullPointerException naming that id; otherwise
 * it returns an object whose fields are never null.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

public final class RowChooseSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSpinner players;

  @NonNull
  public final MaterialSpinner sports;

  private RowChooseSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSpinner players, @NonNull MaterialSpinner sports) {
    this.rootView = rootView;
    this.players = players;
    this.sports = sports;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChooseSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChooseSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done with addView below, so the returned binding always wraps
    // the row root and not the parent.
    View root = inflater.inflate(R.layout.row_choose_sport, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChooseSportBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The players lookup runs before sports, so when both are missing only players is reported.
    missingId: {
      id = R.id.players;
      MaterialSpinner players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.sports;
      MaterialSpinner sports = ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      // The cast requires the root element of row_choose_sport to be a ConstraintLayout.
      return new RowChooseSportBinding((ConstraintLayout) rootView, players, sports);
    }
    // Only reached by a break, with id holding the spinner that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

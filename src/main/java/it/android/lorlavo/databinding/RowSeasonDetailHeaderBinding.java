/*
 * Binds a row_season_detail_header layout: a ConstraintLayout root with eight TextViews bound to
 * the ids g, gf, gi, mom, n, p, v and year. inflate creates the tree and hands it to bind. bind
 * looks up the eight ids in that order. It stops at the first one missing and throws with that
 * id's resource name; otherwise it returns an instance exposing each view as a public final field.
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

public final class RowSeasonDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView gf;

  @NonNull
  public final TextView gi;

  @NonNull
  public final TextView mom;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView year;

  private RowSeasonDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView g,
      @NonNull TextView gf, @NonNull TextView gi, @NonNull TextView mom, @NonNull TextView n,
      @NonNull TextView p, @NonNull TextView v, @NonNull TextView year) {
    this.rootView = rootView;
    this.g = g;
    this.gf = gf;
    this.gi = gi;
    this.mom = mom;
    this.n = n;
    this.p = p;
    this.v = v;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSeasonDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSeasonDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only LayoutParams come from parent here. When attachToParent is true, addView attaches the
    // root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_season_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSeasonDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow field order, so a layout missing both p and year reports p, because the
      // block is left at the first null.
      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.gf;
      TextView gf = ViewBindings.findChildViewById(rootView, id);
      if (gf == null) {
        break missingId;
      }

      id = R.id.gi;
      TextView gi = ViewBindings.findChildViewById(rootView, id);
      if (gi == null) {
        break missingId;
      }

      id = R.id.mom;
      TextView mom = ViewBindings.findChildViewById(rootView, id);
      if (mom == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A different root
      // type throws ClassCastException.
      return new RowSeasonDetailHeaderBinding((ConstraintLayout) rootView, g, gf, gi, mom, n, p, v,
          year);
    }
    // getResourceName maps the saved int id to its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

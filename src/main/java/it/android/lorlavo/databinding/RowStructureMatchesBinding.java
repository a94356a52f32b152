/*
 * Binds the row_structure_matches layout: a ConstraintLayout root with an inner first_row
 * ConstraintLayout, history and star image views, and address, partner and structure text views.
 * It has the same shape as RowStructureBinding but lacks the number text view. bind checks the six
 * ids in order and breaks out at the first absent one, then throws a NullPointerException with its
 * resource name. inflate creates the tree and delegates to bind; bind alone can wrap a tree that
 * already exists.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowStructureMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * A ConstraintLayout nested inside the root and separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ImageView history;

  @NonNull
  public final TextView partner;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView structure;

  private RowStructureMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ConstraintLayout firstRow, @NonNull ImageView history,
      @NonNull TextView partner, @NonNull ImageView star, @NonNull TextView structure) {
    this.rootView = rootView;
    this.address = address;
    this.firstRow = firstRow;
    this.history = history;
    this.partner = partner;
    this.star = star;
    this.structure = structure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStructureMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStructureMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_structure_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStructureMatchesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if star is absent, the lookups from address to partner succeed, id becomes
    // R.id.star, and the break skips the structure lookup, so only star is reported even if
    // structure is missing too.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.first_row;
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.partner;
      TextView partner = ViewBindings.findChildViewById(rootView, id);
      if (partner == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.structure;
      TextView structure = ViewBindings.findChildViewById(rootView, id);
      if (structure == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RowStructureMatchesBinding((ConstraintLayout) rootView, address, firstRow, history,
          partner, star, structure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

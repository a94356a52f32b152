/*
 * Holds typed references to the row_structure layout. Its ConstraintLayout root contains a nested
 * ConstraintLayout first_row, two image views (history, star) and four text views (address,
 * number, partner, structure). bind resolves the seven ids in that order and stops at the first
 * view it cannot find, throwing a NullPointerException with that view's resource name. The fields
 * are final once constructed, so a binding never points at views other than the ones bind found.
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

public final class RowStructureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; getRoot returns the
   * outer one.
   */
  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ImageView history;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView partner;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView structure;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private RowStructureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ConstraintLayout firstRow, @NonNull ImageView history, @NonNull TextView number,
      @NonNull TextView partner, @NonNull ImageView star, @NonNull TextView structure) {
    this.rootView = rootView;
    this.address = address;
    this.firstRow = firstRow;
    this.history = history;
    this.number = number;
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
  public static RowStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching happens below, and only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStructureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if the layout lacks number, then address, first_row and history are found, id
    // is set to R.id.number, the lookup returns null, and the break skips the partner, star and
    // structure lookups.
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

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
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
      return new RowStructureBinding((ConstraintLayout) rootView, address, firstRow, history,
          number, partner, star, structure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

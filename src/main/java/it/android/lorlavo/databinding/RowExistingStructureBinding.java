/*
 * Holds typed references to the address and structure TextViews and the imageView3 ImageView
 * inside the row_existing_structure layout. Callers either inflate the layout, optionally adding
 * it to a parent, or pass an already inflated root to bind. Both paths end in bind, which resolves
 * the three IDs in order and fails on the first absent one.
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

public final class RowExistingStructureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView structure;

  private RowExistingStructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView imageView3, @NonNull TextView structure) {
    this.rootView = rootView;
    this.address = address;
    this.imageView3 = imageView3;
    this.structure = structure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExistingStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExistingStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps root pointing at the layout's own top view, which bind
    // needs. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.row_existing_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExistingStructureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it names the missing
    // view. For example, a root that has address but lacks imageView3 ends with id equal to
    // R.id.imageView3, and the message names that ID.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.structure;
      TextView structure = ViewBindings.findChildViewById(rootView, id);
      if (structure == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; rootView itself becomes the
      // value getRoot returns.
      return new RowExistingStructureBinding((ConstraintLayout) rootView, address, imageView3,
          structure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

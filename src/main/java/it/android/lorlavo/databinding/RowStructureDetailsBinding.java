/*
 * Holds the views of the row_structure_details layout: a CardView root containing a
 * ReadMoreTextView, a RecyclerView and a separator View. bind looks up description, rv_details and
 * separator in that order. A missing view stops the search and produces a NullPointerException
 * naming it. The holder only exposes the views; it sets no text and configures no adapter.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.borjabravo.readmoretextview.ReadMoreTextView;

import it.android.lorlavo.R;

public final class RowStructureDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as ReadMoreTextView, so the view under this id must be of that class; a view of
   * another class fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ReadMoreTextView description;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final View separator;

  private RowStructureDetailsBinding(@NonNull CardView rootView,
      @NonNull ReadMoreTextView description, @NonNull RecyclerView rvDetails,
      @NonNull View separator) {
    this.rootView = rootView;
    this.description = description;
    this.rvDetails = rvDetails;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStructureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStructureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_structure_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStructureDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The id constant is read from another package's R class; matching is by integer value, so
      // the layout's description view must carry this exact id.
      id = com.stripe.android.payments.R.id.description;
      ReadMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new RowStructureDetailsBinding((CardView) rootView, description, rvDetails, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

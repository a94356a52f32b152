/*
 * Binds the row_service_cost_item layout, a RelativeLayout root with two TextView children, into
 * an object with one field per child. Both inflate overloads inflate the layout and then call
 * bind, which either finds both children or throws naming the first missing one.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowServiceCostItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCost;

  @NonNull
  public final TextView itemDescription;

  private RowServiceCostItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCost,
      @NonNull TextView itemDescription) {
    this.rootView = rootView;
    this.itemCost = itemCost;
    this.itemDescription = itemDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowServiceCostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowServiceCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and calls addView only when asked, so bind always receives the
    // RelativeLayout root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.row_service_cost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowServiceCostItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the ID that failed. item_cost is
    // checked first, so it is the one reported if both are absent.
    missingId: {
      id = R.id.item_cost;
      TextView itemCost = ViewBindings.findChildViewById(rootView, id);
      if (itemCost == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new RowServiceCostItemBinding((RelativeLayout) rootView, itemCost, itemDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

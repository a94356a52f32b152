/*
 * Binds the modify_rosters_fragment layout, a ConstraintLayout root holding an inner
 * ConstraintLayout, a confirm button and a RecyclerView. inflate builds the tree and passes the
 * root to bind. bind searches the children in the order clConfirm, confirm, rv and throws naming
 * the first one that is absent; it builds the binding only once all three are found.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class ModifyRostersFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout clConfirm;
  @NonNull
  public final Button confirm;
  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so every instance comes from bind with all three children already checked non-null.
   */
  private ModifyRostersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirm, @NonNull Button confirm, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.confirm = confirm;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyRostersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView. The layout is inflated with
   * attachToRoot false, so bind always receives the layout root itself.
   */
  @NonNull
  public static ModifyRostersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_rosters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyRostersFragmentBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, id already holds that view's ID; for example, if clConfirm is found but
    // confirm is not, the message names confirm.
    missingId: {
      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ModifyRostersFragmentBinding((ConstraintLayout) rootView, clConfirm, confirm, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

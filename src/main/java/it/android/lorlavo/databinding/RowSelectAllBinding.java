/*
 * Binds a row_select_all layout: a ConstraintLayout root with one TextView, selectAll. inflate
 * builds the tree and passes it to bind. bind finds that single child or throws with its resource
 * name.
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

public final class RowSelectAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectAll;

  private RowSelectAllBinding(@NonNull ConstraintLayout rootView, @NonNull TextView selectAll) {
    this.rootView = rootView;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. When attachToParent is true, addView attaches the root
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectAllBinding bind(@NonNull View rootView) {
    // With only one child to check, the missing-id exception is thrown inline, with no labeled
    // block.
    int id = R.id.select_all;
    TextView selectAll = ViewBindings.findChildViewById(rootView, id);
    if (selectAll == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, after the child lookup
    // has succeeded.
    return new RowSelectAllBinding((ConstraintLayout) rootView, selectAll);
  }
}

/*
 * Gives typed access to the two text views of the bottom_sheet_boards layout, whose root is a
 * LinearLayout. bind looks up both by ID beneath the root and builds the binding only if both
 * exist, and the inflate overloads inflate the layout first and then delegate to bind.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class BottomSheetBoardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportUser;

  @NonNull
  public final TextView tvMakePublic;

  private BottomSheetBoardsBinding(@NonNull LinearLayout rootView, @NonNull TextView reportUser,
      @NonNull TextView tvMakePublic) {
    this.rootView = rootView;
    this.reportUser = reportUser;
    this.tvMakePublic = tvMakePublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static BottomSheetBoardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_boards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBoardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order report_user, then tv_make_public; if both are missing, only
    // report_user is named in the exception.
    missingId: {
      id = R.id.report_user;
      TextView reportUser = ViewBindings.findChildViewById(rootView, id);
      if (reportUser == null) {
        break missingId;
      }

      id = R.id.tv_make_public;
      TextView tvMakePublic = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePublic == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after both
      // lookups pass.
      return new BottomSheetBoardsBinding((LinearLayout) rootView, reportUser, tvMakePublic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

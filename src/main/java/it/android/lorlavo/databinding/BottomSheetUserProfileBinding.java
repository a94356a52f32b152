/*
 * Gives typed access to the three text views of the bottom_sheet_user_profile layout, under a
 * LinearLayout root. bind searches below the root for each ID in turn and builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first absent ID. The
 * inflate overloads inflate the layout and then delegate to bind.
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

public final class BottomSheetUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addToList;

  @NonNull
  public final TextView block;

  @NonNull
  public final TextView report;

  private BottomSheetUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addToList, @NonNull TextView block, @NonNull TextView report) {
    this.rootView = rootView;
    this.addToList = addToList;
    this.block = block;
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent;
    // attaching, when requested, is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_to_list;
      TextView addToList = ViewBindings.findChildViewById(rootView, id);
      if (addToList == null) {
        break missingId;
      }

      id = R.id.block;
      TextView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type fails here with
      // ClassCastException.
      return new BottomSheetUserProfileBinding((LinearLayout) rootView, addToList, block, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

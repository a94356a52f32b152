/*
 * Binds the row_report_vote_header layout, a ConstraintLayout root holding a button (advice), a
 * TextView (description) and an ImageView (visibility). The inflate overloads end in bind, which
 * finds the three children in that order and builds the holder only if all are present. The first
 * absent id stops binding and is named in a NullPointerException.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowReportVoteHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton advice;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView visibility;

  /**
   * Stores references only; bind has already guaranteed that none of them is null.
   */
  private RowReportVoteHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton advice, @NonNull TextView description,
      @NonNull ImageView visibility) {
    this.rootView = rootView;
    this.advice = advice;
    this.description = description;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReportVoteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReportVoteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_report_vote_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is also an implicit type cast. If the view found under an id has a different
   * class, the assignment throws ClassCastException rather than breaking out of the block.
   */
  @NonNull
  public static RowReportVoteHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If advice and
      // visibility are both absent, only advice is named.
      id = R.id.advice;
      AppCompatButton advice = ViewBindings.findChildViewById(rootView, id);
      if (advice == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.visibility;
      ImageView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires the root to be a
      // ConstraintLayout.
      return new RowReportVoteHeaderBinding((ConstraintLayout) rootView, advice, description,
          visibility);
    }
    // Converts the id left in id at the break into its resource name so the thrown message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

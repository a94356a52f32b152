/*
 * Wraps the row_match_details_button_compile_report layout, a CardView root holding a required
 * AppCompatButton and a required TextView, title. Inflation goes through bind, which checks both
 * ids in turn. It either throws NullPointerException naming the first one missing or returns the
 * binding with every field non-null.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowMatchDetailsButtonCompileReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buttonCompleteReport;

  @NonNull
  public final TextView title;

  /**
   * Private: only bind builds instances, after both lookups have succeeded.
   */
  private RowMatchDetailsButtonCompileReportBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buttonCompleteReport, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonCompleteReport = buttonCompleteReport;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMatchDetailsButtonCompileReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMatchDetailsButtonCompileReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails with NullPointerException at addView. false
    // returns the root unattached, with LayoutParams taken from parent.
    View root = inflater.inflate(R.layout.row_match_details_button_compile_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMatchDetailsButtonCompileReportBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.button_complete_report;
      AppCompatButton buttonCompleteReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompleteReport == null) {
        break missingId;
      }

      // Reached only after the button was found. A layout missing both views therefore reports
      // button_complete_report rather than title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView here, after both lookups, so a root of another class throws
      // ClassCastException only at this point.
      return new RowMatchDetailsButtonCompileReportBinding((CardView) rootView, buttonCompleteReport,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

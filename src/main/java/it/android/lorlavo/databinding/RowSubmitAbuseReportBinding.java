/*
 * Wraps the row_submit_abuse_report layout, which consists of one AppCompatButton and nothing
 * else. bind looks nothing up: the root itself is the button, so rootView and report are the same
 * object.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import it.android.lorlavo.R;

public final class RowSubmitAbuseReportBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton report;

  private RowSubmitAbuseReportBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton report) {
    this.rootView = rootView;
    this.report = report;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubmitAbuseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubmitAbuseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.row_submit_abuse_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubmitAbuseReportBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of yielding a binding whose fields
    // hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatButton throws ClassCastException here.
    AppCompatButton report = (AppCompatButton) rootView;

    return new RowSubmitAbuseReportBinding((AppCompatButton) rootView, report);
  }
}

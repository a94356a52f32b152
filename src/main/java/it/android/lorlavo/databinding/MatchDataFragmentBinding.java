/*
 * Binds match_data_fragment, whose ConstraintLayout root holds three included rows and a progress
 * bar. bind looks up each included row as a plain View, wraps it in that row's own binding, and
 * finds the progress bar directly. A missing view stops it with a NullPointerException naming that
 * id. The instance exposes the nested bindings, so callers reach row contents through
 * advancedOptions, dataMatch and rowProceed.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class MatchDataFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RowMatchOptionsBinding advancedOptions;

  @NonNull
  public final RowMatchDataBinding dataMatch;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RowButtonBinding rowProceed;

  /**
   * Private; bind passes in the three nested bindings it built plus the progress bar.
   */
  private MatchDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowMatchOptionsBinding advancedOptions, @NonNull RowMatchDataBinding dataMatch,
      @NonNull ProgressBar progressIndicator, @NonNull RowButtonBinding rowProceed) {
    this.rootView = rootView;
    this.advancedOptions = advancedOptions;
    this.dataMatch = dataMatch;
    this.progressIndicator = progressIndicator;
    this.rowProceed = rowProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only affects layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.match_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDataFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The order is advanced_options, data_match, progress_indicator, row_proceed. Each nested bind
    // runs right after its own null check and before the next lookup.
    missingId: {
      id = R.id.advanced_options;
      View advancedOptions = ViewBindings.findChildViewById(rootView, id);
      if (advancedOptions == null) {
        break missingId;
      }
      // Built only once advancedOptions is known non-null, so the row binding always receives a
      // view.
      RowMatchOptionsBinding binding_advancedOptions = RowMatchOptionsBinding.bind(advancedOptions);

      id = R.id.data_match;
      View dataMatch = ViewBindings.findChildViewById(rootView, id);
      if (dataMatch == null) {
        break missingId;
      }
      RowMatchDataBinding binding_dataMatch = RowMatchDataBinding.bind(dataMatch);

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.row_proceed;
      View rowProceed = ViewBindings.findChildViewById(rootView, id);
      if (rowProceed == null) {
        break missingId;
      }
      RowButtonBinding binding_rowProceed = RowButtonBinding.bind(rowProceed);

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new MatchDataFragmentBinding((ConstraintLayout) rootView, binding_advancedOptions,
          binding_dataMatch, progressIndicator, binding_rowProceed);
    }
    // getResourceName turns the id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

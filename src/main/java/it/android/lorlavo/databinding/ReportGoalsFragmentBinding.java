/*
 * Binds a report screen layout with a ConstraintLayout root, a bottom container, two buttons and a
 * nested scroll view. inflate creates the tree and calls bind, which finds the four children by
 * id. It either throws a NullPointerException naming the first one missing or returns the filled
 * binding.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * A private constructor leaves bind as the only way to get an instance, so no field is ever null.
 */
public final class ReportGoalsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button noremember;

  @NonNull
  public final NestedScrollView sv;

  private ReportGoalsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull Button confirm, @NonNull Button noremember,
      @NonNull NestedScrollView sv) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.confirm = confirm;
    this.noremember = noremember;
    this.sv = sv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportGoalsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportGoalsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, parent only affects layout params; a true attachToParent requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.report_goals_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportGoalsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is cl_bottom, confirm, noremember, sv. If confirm is missing, id holds
    // R.id.confirm at the break and neither noremember nor sv is searched.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.noremember;
      Button noremember = ViewBindings.findChildViewById(rootView, id);
      if (noremember == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a ConstraintLayout fails on a
      // missing view first, and only otherwise with a ClassCastException.
      return new ReportGoalsFragmentBinding((ConstraintLayout) rootView, clBottom, confirm,
          noremember, sv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

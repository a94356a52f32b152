/*
 * Binds the row_stats_separator layout, a LinearLayout root holding a single TextView with id
 * separator. inflate builds the view tree, optionally attaches it, and passes it to bind. bind
 * either returns the holder or throws a NullPointerException naming the missing id.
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

public final class RowStatsSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView separator;

  private RowStatsSeparatorBinding(@NonNull LinearLayout rootView, @NonNull TextView separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout params match the parent's type; a
    // null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_stats_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatsSeparatorBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the check fails at once.
    int id = R.id.separator;
    TextView separator = ViewBindings.findChildViewById(rootView, id);
    if (separator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new RowStatsSeparatorBinding((LinearLayout) rootView, separator);
  }
}

/*
 * Binds the row_roster_invite_sent layout, a FrameLayout root holding a View with id separator and
 * a button with id substitute. bind resolves separator first and then substitute, and it returns
 * the holder only when both exist. A missing child causes a NullPointerException that names its
 * id.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowRosterInviteSentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatButton substitute;

  /**
   * Private, and reached only from bind once both children are known to be non-null.
   */
  private RowRosterInviteSentBinding(@NonNull FrameLayout rootView, @NonNull View separator,
      @NonNull AppCompatButton substitute) {
    this.rootView = rootView;
    this.separator = separator;
    this.substitute = substitute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRosterInviteSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRosterInviteSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_roster_invite_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a FrameLayout root. Child lookups run before that cast, so a missing child is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static RowRosterInviteSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The separator is checked first, so when both children are missing, the exception names
      // separator.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.substitute;
      AppCompatButton substitute = ViewBindings.findChildViewById(rootView, id);
      if (substitute == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after both children have been found.
      return new RowRosterInviteSentBinding((FrameLayout) rootView, separator, substitute);
    }
    // Builds the exception message from the resource name of the id that was being looked up at
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

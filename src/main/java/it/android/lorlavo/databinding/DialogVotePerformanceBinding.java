/*
 * Binds the dialog_vote_performance layout, whose ConstraintLayout root holds a RecyclerView and a
 * TextView. The inflate overloads inflate the layout and call bind, which looks up both views by
 * id and throws a NullPointerException naming any that is missing. The RecyclerView is only
 * exposed here; giving it an adapter is left to the caller.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class DialogVotePerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * The same separator id is typed as a plain View in FragmentBaseUserListBinding; here it must be
   * a TextView in this layout.
   */
  @NonNull
  public final TextView separator;

  private DialogVotePerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView separator) {
    this.rootView = rootView;
    this.rv = rv;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVotePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVotePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater; passing true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.dialog_vote_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVotePerformanceBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    // rv is checked before separator, and id always holds the id just tried, so a break reports
    // the right view.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.separator;
      // The generic lookup casts without checking, so a view under this id that is not a TextView
      // throws ClassCastException on this assignment.
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new DialogVotePerformanceBinding((ConstraintLayout) rootView, rv, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

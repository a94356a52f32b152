/*
 * Gives typed access to the row_notification_detail layout: a separator View, a SwitchCompat and a
 * title TextView under a ConstraintLayout root. inflate creates the views and hands them to bind.
 * bind checks the three ids in a fixed order and either builds the binding or throws, naming the
 * first id that is absent.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  /**
   * Found under R.id.switch1 and stored as a SwitchCompat, so the view with that id must be a
   * SwitchCompat or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView title;

  private RowNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull SwitchCompat switch1, @NonNull TextView title) {
    this.rootView = rootView;
    this.separator = separator;
    this.switch1 = switch1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; whether to attach is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.row_notification_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order is separator, switch1, title. With switch1 and title both absent, only switch1
      // appears in the message.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a ConstraintLayout for this cast.
      return new RowNotificationDetailBinding((ConstraintLayout) rootView, separator, switch1,
          title);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

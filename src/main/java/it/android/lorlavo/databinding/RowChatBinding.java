/*
 * Holds typed references to the chat row's seven child views and its ConstraintLayout root, so an
 * adapter or screen can fill one row without repeated searches. Inflation and binding follow the
 * same order as the other row bindings. inflate builds the tree and bind resolves each id in turn;
 * if any one is absent, bind throws instead of returning a partly filled object. Every field is
 * final and set once, so one instance stays tied to the single view tree it was built from.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowChatBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout central;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final View separator;

  private RowChatBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout central,
      @NonNull TextView counter, @NonNull TextView date, @NonNull TextView message,
      @NonNull TextView name, @NonNull ImageView picture, @NonNull View separator) {
    this.rootView = rootView;
    this.central = central;
    this.counter = counter;
    this.date = date;
    this.message = message;
    this.name = name;
    this.picture = picture;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The row is added by hand below, so the
    // caller always gets the row root back, whichever flag it passed.
    View root = inflater.inflate(R.layout.row_chat, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The ids are checked in field order. The first null stops the search, and id keeps the value
    // of the one that failed for the message after the block.
    missingId: {
      id = R.id.central;
      LinearLayout central = ViewBindings.findChildViewById(rootView, id);
      if (central == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // This id constant comes from a library's resource class rather than the app's R. The lookup
      // matches only the integer value, so the layout's message view must carry that same id.
      id = com.hbb20.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The name view is also resolved through a library's resource class. The same integer-match
      // rule applies as for message.
      id = com.stripe.android.payments.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // Resolved as a plain View, so any widget type carrying this id satisfies the binding.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field of the new binding is null.
      return new RowChatBinding((ConstraintLayout) rootView, central, counter, date, message, name,
          picture, separator);
    }
    // getResourceName turns the failing integer back into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

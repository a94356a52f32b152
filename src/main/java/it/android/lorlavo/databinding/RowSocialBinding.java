/*
 * Binds the row_social layout, a CardView root with two AppCompatButtons and a title TextView,
 * into an object exposing each as a final field. Both inflate overloads end in bind, which
 * resolves the three children once in a fixed order and throws if any is absent.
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

/**
 * Built only by bind through the private constructor, so all three child fields are guaranteed
 * non-null.
 */
public final class RowSocialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton facebook;

  @NonNull
  public final AppCompatButton google;

  @NonNull
  public final TextView title;

  private RowSocialBinding(@NonNull CardView rootView, @NonNull AppCompatButton facebook,
      @NonNull AppCompatButton google, @NonNull TextView title) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.google = google;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and addView is called separately, so bind sees the CardView
    // root even when attaching. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.row_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSocialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups is facebook, google, then title. id is updated before each one, so a break
    // leaves it naming the earliest child not found; with both google and title missing, only
    // google is reported.
    missingId: {
      id = R.id.facebook;
      AppCompatButton facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.google;
      AppCompatButton google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The bound view must be a CardView for this cast to succeed.
      return new RowSocialBinding((CardView) rootView, facebook, google, title);
    }
    // Resolves the failing ID to its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

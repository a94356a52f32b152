/*
 * Binds the row_icons layout, whose root is a CardView, and exposes a LinearLayout cl and the
 * follow, invite and play TextViews. The root is also published as the public field cv. bind looks
 * up cl, follow, invite and play by ID in that order and throws a NullPointerException naming the
 * first one missing. The root cast happens only after cl is found.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowIconsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cl;

  /**
   * cv and getRoot refer to the same CardView, because bind assigns cv from the root instead of
   * looking it up.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView invite;

  @NonNull
  public final TextView play;

  private RowIconsBinding(@NonNull CardView rootView, @NonNull LinearLayout cl,
      @NonNull CardView cv, @NonNull TextView follow, @NonNull TextView invite,
      @NonNull TextView play) {
    this.rootView = rootView;
    this.cl = cl;
    this.cv = cv;
    this.follow = follow;
    this.invite = invite;
    this.play = play;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the root's layout params; the explicit addView below handles attaching
    // so bind always gets the CardView.
    View root = inflater.inflate(R.layout.row_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl;
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // Taken from the root after cl is found. A root that is, say, a FrameLayout containing cl
      // passes the cl check and then throws ClassCastException here before follow is looked up.
      CardView cv = (CardView) rootView;

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the same root is passed both as the private
      // root and as cv.
      return new RowIconsBinding((CardView) rootView, cl, cv, follow, invite, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

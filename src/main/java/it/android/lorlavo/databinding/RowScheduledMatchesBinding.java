/*
 * Holds typed references to the views of one inflated row_scheduled_matches layout: a CardView
 * root, a show-more button, a title, a progress bar and a nested RecyclerView. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each child by id in a fixed
 * order. It then returns a fully populated instance or throws with the name of the first id it
 * could not find.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowScheduledMatchesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buttonShowMore;

  /**
   * This is the same CardView object as rootView, because bind takes it from the root cast and not
   * from a child lookup.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView nextMatchTitle;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rv;

  private RowScheduledMatchesBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buttonShowMore, @NonNull CardView cv,
      @NonNull TextView nextMatchTitle, @NonNull ProgressBar pb, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
    this.cv = cv;
    this.nextMatchTitle = nextMatchTitle;
    this.pb = pb;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScheduledMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScheduledMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to build LayoutParams. The
    // addView call below does the attaching, so attachToParent set to true with a null parent
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.row_scheduled_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScheduledMatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_show_more;
      AppCompatButton buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      // The root itself serves as cv, so no lookup is needed. A root that is not a CardView throws
      // ClassCastException here, before the remaining ids are checked.
      CardView cv = (CardView) rootView;

      id = R.id.next_match_title;
      TextView nextMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextMatchTitle == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new RowScheduledMatchesBinding((CardView) rootView, buttonShowMore, cv,
          nextMatchTitle, pb, rv);
    }
    // id still holds the value assigned just before the break. For example, if the progress bar is
    // absent, the message names R.id.pb even when rv is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

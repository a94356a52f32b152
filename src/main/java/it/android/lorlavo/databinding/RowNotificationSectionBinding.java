/*
 * Binds the row_notification_section layout, whose root is a CardView. Under that root it holds a
 * button, a ProgressBar, a RecyclerView and a title TextView. inflate builds the tree and
 * delegates to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class RowNotificationSectionBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.more_feed_dashboard, not an id matching the field name.
   */
  @NonNull
  public final AppCompatButton moreFeed;

  /**
   * Found under R.id.progress.
   */
  @NonNull
  public final ProgressBar pbMessages;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private RowNotificationSectionBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton moreFeed, @NonNull ProgressBar pbMessages,
      @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.moreFeed = moreFeed;
    this.pbMessages = pbMessages;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is handled separately so a null
    // parent is allowed when the flag is false.
    View root = inflater.inflate(R.layout.row_notification_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationSectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups go more_feed_dashboard, progress, rv, title. If progress and title are both
      // absent, the message names progress.
      id = R.id.more_feed_dashboard;
      AppCompatButton moreFeed = ViewBindings.findChildViewById(rootView, id);
      if (moreFeed == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar pbMessages = ViewBindings.findChildViewById(rootView, id);
      if (pbMessages == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child was found; the root must be a CardView for this cast to succeed.
      return new RowNotificationSectionBinding((CardView) rootView, moreFeed, pbMessages, rv,
          title);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

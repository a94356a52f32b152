/*
 * Binds the same four views as the feed board binding (list, title, progress and more-feed) onto a
 * notifications board holder, because both holders inflate the same row layout. The constructor
 * resolves each view by id from the root view and fails, naming the field, if one is absent or of
 * another type; unbind clears them.
 */
package it.android.lorlavo.components.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;

public class HomeAdapter$NotificationsBoardViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.NotificationsBoardViewHolder target;

  public HomeAdapter$NotificationsBoardViewHolder_ViewBinding(HomeAdapter.NotificationsBoardViewHolder target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.rv, "field 'rv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progress = Utils.findRequiredView(source, it.android.lorlavo.R.id.progress, "field 'progress'");
    target.moreFeed = Utils.findRequiredView(source, it.android.lorlavo.R.id.more_feed_dashboard, "field 'moreFeed'");
  }

  @Override
  public void unbind() {
    HomeAdapter.NotificationsBoardViewHolder target = this.target;
    // Clearing the target first makes any later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.title = null;
    target.progress = null;
    target.moreFeed = null;
  }
}

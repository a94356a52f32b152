/*
 * Attaches a feed board holder's list, title, progress and more-feed views by looking each one up
 * by id in the row's root view, and detaches them again on unbind. A missing view, or a view of
 * the wrong type, makes the constructor fail with an error that names the field.
 */
package it.android.lorlavo.components.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;

public class HomeAdapter$FeedBoardViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.FeedBoardViewHolder target;

  public HomeAdapter$FeedBoardViewHolder_ViewBinding(HomeAdapter.FeedBoardViewHolder target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.rv, "field 'rv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progress = Utils.findRequiredView(source, it.android.lorlavo.R.id.progress, "field 'progress'");
    target.moreFeed = Utils.findRequiredView(source, it.android.lorlavo.R.id.more_feed_dashboard, "field 'moreFeed'");
  }

  @Override
  public void unbind() {
    HomeAdapter.FeedBoardViewHolder target = this.target;
    // The holder reference doubles as the bound flag, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.title = null;
    target.progress = null;
    target.moreFeed = null;
  }
}

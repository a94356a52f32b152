/*
 * Attaches a suggested-users holder's title and user list by looking both up by id in the row
 * view, and sets them back to null when unbound. A second unbind throws because the target
 * reference is already cleared.
 */
package it.android.lorlavo.components.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;

public class HomeAdapter$SuggestedUsersViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.SuggestedUsersViewHolder target;

  public HomeAdapter$SuggestedUsersViewHolder_ViewBinding(HomeAdapter.SuggestedUsersViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.SuggestedUsersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv = null;
  }
}

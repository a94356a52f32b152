/*
 * Attaches the enroll-friend view, the subscribe view and the free-banner view to an
 * EnrollFriendAndSubscribeViewHolder, and detaches them on unbind. These lookups return plain
 * views, so no class check happens, but each id must exist in the row. unbind refuses a repeated
 * call.
 */
package it.android.lorlavo.components.matches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class NewRosterAdapter$EnrollFriendAndSubscribeViewHolder_ViewBinding implements Unbinder {
  private NewRosterAdapter.EnrollFriendAndSubscribeViewHolder target;

  public NewRosterAdapter$EnrollFriendAndSubscribeViewHolder_ViewBinding(
      NewRosterAdapter.EnrollFriendAndSubscribeViewHolder target, View source) {
    this.target = target;

    target.enrollFriend = Utils.findRequiredView(source, R.id.enroll_friend, "field 'enrollFriend'");
    // The subscribe id is stored in the field named mainButton.
    target.mainButton = Utils.findRequiredView(source, R.id.subscribe, "field 'mainButton'");
    target.free = Utils.findRequiredView(source, R.id.iv_free1, "field 'free'");
  }

  @Override
  public void unbind() {
    NewRosterAdapter.EnrollFriendAndSubscribeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enrollFriend = null;
    target.mainButton = null;
    target.free = null;
  }
}

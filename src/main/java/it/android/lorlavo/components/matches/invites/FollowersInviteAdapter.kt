/*
 * Behaves exactly like UserInviteAdapter, passing every constructor argument through, except that
 * enableSelectAllButton is overridden to return false.
 */
package it.android.lorlavo.components.matches.invites

import android.view.View

import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User

open class FollowersInviteAdapter(items: Iterable<User>,
                             manager: UserListManager,
                             listener: UserInviteAdapter.InviteListener)
    : UserInviteAdapter(items, manager, listener), View.OnClickListener {

    override fun enableSelectAllButton(): Boolean = false
}

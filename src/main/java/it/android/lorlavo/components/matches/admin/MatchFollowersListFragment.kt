/*
 * Shows a match's followers one page at a time and lets each one be marked for auto-invite. The
 * parent screen must call setListManager before the adapter is built, since getAdapter
 * force-unwraps the manager. Every selection change is written to that shared manager and then
 * posted on the default EventBus.
 */
package it.android.lorlavo.components.matches.admin

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.MatchesApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User

import io.reactivex.Flowable

import it.android.lorlavo.components.matches.invites.FollowersInviteAdapter
import it.android.lorlavo.components.matches.invites.UserInviteAdapter
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppPaginatedListFragment
import it.android.lorlavo.ui.SelectionManager
import it.android.lorlavo.ui.UiUtils

import org.greenrobot.eventbus.EventBus

open class MatchFollowersListFragment: AppPaginatedListFragment<User>(), UserInviteAdapter.InviteListener, SelectionManager {
    private var matchId = -1
    private var manager: UserListManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance. A missing argument Bundle throws
        // here.
        matchId = arguments?.getInt("match_id")!!
    }

    override fun retrieveData(): Flowable<Iterable<User>> {
        return apiCall(object : ApiCallUtils.Api {
            // page comes from the paginated base class, and the match id is sent as a string.
            override fun call(): Result = MatchesApi().getFollowers(page, matchId.toString())
        })
            .map { (it as UsersResult).users.asIterable() }
    }

    override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder>
            = FollowersInviteAdapter(items, manager!!, this)

    override fun onAutoInviteClick(user: User) {
        // Inside the block passed to UiUtils, the user is added and its row is redrawn from the
        // updated manager. The manager is then posted so subscribers see the new selection.
        UiUtils.onAutoInviteClick(activity) {
            manager?.add(user)
            notifyItemChanged(user)
            EventBus.getDefault().post(manager)
        }
    }

    override fun setListManager(manager: UserListManager) {
        this.manager = manager
    }

    companion object {
        fun newInstance(matchId: Int): MatchFollowersListFragment {
            return MatchFollowersListFragment().also { fragment ->
                fragment.arguments = Bundle().apply { putInt("match_id", matchId) }
            }
        }
    }
}

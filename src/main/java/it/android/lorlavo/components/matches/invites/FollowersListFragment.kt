/*
 * Supplies paged invite candidates to the paginated list base class. With a non-empty query it
 * searches, and otherwise it fetches connected users; both requests are scoped to one match id.
 * Rows are bound by FollowersInviteAdapter, which needs the UserListManager set through
 * setListManager first. Confirming an auto-invite adds the user to that manager, refreshes the row
 * and posts the manager on the default EventBus.
 */
package it.android.lorlavo.components.matches.invites

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.SearchApi
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User

import io.reactivex.Flowable

import it.android.lorlavo.ui.AppPaginatedListFragment
import it.android.lorlavo.ui.SelectionManager
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.apiCall

import org.greenrobot.eventbus.EventBus

class FollowersListFragment : AppPaginatedListFragment<User>(), UserInviteAdapter.InviteListener, SelectionManager {

    override fun onFabClick() {
        throw RuntimeException() // this should never be called
    }

    companion object {

        /**
         * A null query is stored as null, and onCreate then reads it back as an empty string,
         * which selects the connected-users path.
         */
        fun newInstance(query: String?, matchId: Int): FollowersListFragment {
            
            val fragment = FollowersListFragment()
            val args = Bundle()
            args.putString("query", query)
            args.putInt("match_id", matchId)
            fragment.arguments = args
            return fragment
        }
        
    }

    private var manager: UserListManager? = null
    private var query: String = ""
    private var matchId: Int = -1
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            query = it.getString("query", "")
            matchId = it.getInt("match_id")
        }
    }
    
    /**
     * page comes from the base class; each result is cast to UsersResult and its users array is
     * wrapped as an Iterable.
     */
    override fun retrieveData(): Flowable<Iterable<User>> {
        return apiCall {
            if (query.isNotEmpty()) SearchApi().searchForInvites(page, query, matchId)
            else UserApi().getConnectedUsersForInvites(page, matchId)
        }.map { (it as UsersResult).users.asIterable() }
    }

    override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Throws if setListManager has not run before the adapter is built.
        return FollowersInviteAdapter(items, manager!!, this)
    }

    override fun onAutoInviteClick(user: User) {
        UiUtils.onAutoInviteClick(activity) {
            manager?.add(user)
            notifyItemChanged(user)
            EventBus.getDefault().post(manager)
        }
    }

    override fun setListManager(manager: UserListManager) {
        this.manager = manager
    }

    override fun getFabIcon(): Int {
        return -1
    }

    override fun useFab(): Boolean {
        return false
    }

}

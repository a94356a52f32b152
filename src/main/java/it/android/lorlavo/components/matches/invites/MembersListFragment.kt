/*
 * Paged list of users that works in invite mode or in edit mode. The invites argument decides
 * which API fills each page and which adapter draws the rows. Both adapters and the auto-invite
 * handler change the same UserListManager, which the parent injects through setListManager, and
 * they post that manager on the EventBus after each change.
 */
package it.android.lorlavo.components.matches.invites

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.SearchApi
import com.lorlavo.sdk.api.UserListsApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User

import io.reactivex.Flowable

import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppPaginatedListFragment
import it.android.lorlavo.ui.SelectionManager
import it.android.lorlavo.ui.UiUtils

import org.greenrobot.eventbus.EventBus

class MembersListFragment : AppPaginatedListFragment<User>(), UserInviteAdapter.InviteListener, SelectionManager {

    private var query = ""
    private var listId = -1
    private var matchId = -1
    private var invites = false
    /**
     * This must be set through setListManager before getAdapter or onAutoInviteClick runs.
     * Otherwise lateinit access throws.
     */
    private lateinit var manager: UserListManager

    protected fun throwOnFabClick(): Nothing = throw RuntimeException()
    override fun getFabIcon() = -1

    override fun setListManager(manager: UserListManager) {
        this.manager = manager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default returns "" both when the key is absent and when the factory
        // stored a null query, so query is never null here.
        query = arguments!!.getString("query", "")
        listId = arguments!!.getInt("list_id")
        invites = arguments!!.getBoolean("invites")

        // Only invite mode stores a match id. In edit mode, matchId stays -1.
        if (invites) {
            matchId = arguments!!.getInt("match_id")
        }
    }

    /**
     * useFab turns the fab off. If this is still reached, it throws a RuntimeException.
     */
    override fun onFabClick() = throwOnFabClick()

    override fun reloadOnResume() = true
    override fun useFab() = false

    override fun retrieveData(): Flowable<Iterable<User>> {
        val fetch = apiCall(api = object : ApiCallUtils.Api {
            override fun call(): Result {
                // page comes from the paginated base. Invite mode ignores the query. In edit mode,
                // the query "ann" calls searchForList, and "" calls getMembers.
                return if (invites) {
                    UserListsApi().getMembersForInvites(page, listId, matchId)
                } else {
                    if (query.isNotEmpty()) {
                        SearchApi().searchForList(page, query, listId)
                    } else {
                        UserListsApi().getMembers(page, listId)
                    }
                }
            }
        })

        // If the call returns any Result other than UsersResult, this cast throws a
        // ClassCastException.
        return fetch.map { result -> (result as UsersResult).users.asIterable() }
    }

    override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Invite mode passes this fragment as the listener for auto-invite taps. Edit mode uses
        // the checkbox-only adapter.
        return if (invites) {
            UserInviteAdapter(items, manager, this)
        } else {
            MemberEditAdapter(items, manager)
        }
    }

    override fun onAutoInviteClick(user: User) {
        // Inside the callback given to UiUtils.onAutoInviteClick, the user is added, the row is
        // redrawn and the manager is posted, the same steps as MemberEditAdapter.handleClick.
        UiUtils.onAutoInviteClick(activity) {
            manager.add(user)
            notifyItemChanged(user)
            EventBus.getDefault().post(manager)
        }
    }

    companion object {
        /**
         * Both factories set the invites flag that onCreate reads to choose the data source and
         * the adapter.
         */
        fun newInstanceForInvites(query: String?, listId: Int, matchId: Int): MembersListFragment {
            val listFragment = MembersListFragment()
            val bundle = Bundle()
            bundle.putString("query", query)
            bundle.putInt("list_id", listId)
            bundle.putInt("match_id", matchId)
            bundle.putBoolean("invites", true)

            listFragment.arguments = bundle
            return listFragment
        }

        fun newInstanceForEdit(query: String?, listId: Int): MembersListFragment {
            val listFragment = MembersListFragment()
            val bundle = Bundle()
            bundle.putString("query", query)
            bundle.putInt("list_id", listId)
            bundle.putBoolean("invites", false)

            listFragment.arguments = bundle
            return listFragment
        }
    }
}

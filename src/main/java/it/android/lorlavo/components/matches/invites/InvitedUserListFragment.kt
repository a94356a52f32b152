/*
 * Shows the users already invited to one match and lets the user send an invite to one of them.
 * The match id is read from the hosting activity's intent in onActivityCreated. Each resume
 * reloads the list through retrieveData, which asks MatchesApi for that match's invited users.
 * Tapping invite on a row puts that single user into a fresh UserListManager and sends it, and a
 * success message appears only when the call returns true.
 */
package it.android.lorlavo.components.matches.invites

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.MatchesApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User
import io.reactivex.Flowable
import it.android.lorlavo.models.MatchToken
import it.android.lorlavo.ui.AppListFragment
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.boolApiCall

class InvitedUserListFragment : AppListFragment<User>(), UserInviteAdapter.InviteListener {

    companion object {
        fun newInstance(): Fragment {
            return InvitedUserListFragment()
        }
    }

    /**
     * Stays -1 until onActivityCreated finds a match_token extra, so requests use -1 if there is
     * none.
     */
    var matchId = -1

    class UserInvitedAdapter(items: Iterable<User>,
                             manager: UserListManager,
                             listener: UserInviteAdapter.InviteListener) :
            UserInviteAdapter(items, manager, listener) {
        override fun enableSelectAllButton(): Boolean {
            return false
        }
    }

    override fun getFabIcon(): Int {
        return -1
    }

    override fun useFab(): Boolean {
        return false
    }

    /**
     * useFab returns false, but if this is reached anyway it throws.
     */
    override fun onFabClick() {
        throw RuntimeException()
    }

    override fun onResume() {
        super.onResume()
        // Refetches the list on every resume, not only on first display.
        loadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.intent?.getParcelableExtra<MatchToken>("match_token")?.let {
            matchId = it.id
        }
    }



    override fun retrieveData(): Flowable<Iterable<User>> {
        return apiCall {
            // The result is cast to UsersResult, so any other result type fails the stream with a
            // ClassCastException.
            MatchesApi().getInvited(matchId)
        }.map { a -> (a as UsersResult).users.asIterable() }
    }

    override fun onAutoInviteClick(user: User) {
        UiUtils.onAutoInviteClick(activity) {
            val manager = UserListManager()
            manager.add(user)
            boolApiCall {
                MatchesApi().inviteUsers(matchId, manager)
            }.subscribe ({
                if (it.isTrue) {
                    showGenericSuccessMessage()
                }
            }, {
                // Failures are only printed, and the user sees no message.
                it.printStackTrace()
            })
        }
    }

    override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return UserInvitedAdapter(items, UserListManager(), this)
    }
}

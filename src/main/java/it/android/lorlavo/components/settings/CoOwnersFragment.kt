/*
 * Shows the co-owners as a paged list of users, opens a profile when a row is tapped, and opens an
 * edit screen from the floating button. retrieveData wraps getData in apiCall and casts each
 * response to UsersResult. When a page comes back empty it sets allDataHasBeenLoaded, and
 * otherwise it passes that page's users to the base list. Because getData is open, a subclass can
 * load a different user list through the same steps.
 */
package it.android.lorlavo.components.settings

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.User
import io.reactivex.Flowable
import it.android.lorlavo.R
import it.android.lorlavo.components.listeners.UserClickListener
import it.android.lorlavo.components.user.ProfileActivity
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppPaginatedListFragment
import java.util.ArrayList

open class CoOwnersFragment : AppPaginatedListFragment<User>(), UserClickListener {

    companion object {
        fun newInstance(): Fragment = CoOwnersFragment()
    }

    override fun onUserClick(user: User) {
        activity?.let {
            // The activity?.let skips navigation when the fragment has no activity, so a tap that
            // arrives while it is detached does nothing.
            ProfileActivity.start(it, user.id)
        }
    }

    /**
     * The base class's page value is read each time this is called, so each retrieveData call asks
     * for whichever page is current at that moment.
     */
    open fun getData(): Result = UserApi().getCoOwners(page)

    override fun onFabClick() {
        CoOwnersBlacklistEditActivity.start(this, "coowners")
    }

    override fun getEmptyText(): String =
            getString(R.string.coowners_help_message)

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> =
            UserAdapter(items, this) as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun retrieveData(): Flowable<Iterable<User>> = apiCall(object : ApiCallUtils.Api {
        override fun call(): Result = getData()
    }).map({ it as UsersResult }).map({ response ->
        // an empty page means there is nothing more to load
        if (response.users.isEmpty()) {
            allDataHasBeenLoaded = true
        }

        response.users.asIterable()
    })

    override fun getFabIcon(): Int =
            R.drawable.ic_fab_edit

    override fun reloadOnResume(): Boolean =
            true

    override fun useFab() = true
}

/*
 * Shows a user's followers one page at a time and lets each row open a profile or follow and
 * unfollow that user. newInstance stores the user id and an optional search query, and onCreate
 * reads them back before retrieveData fetches the inherited page. Follow results update the row in
 * place.
 */
package it.android.lorlavo.components.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.models.User
import io.reactivex.Flowable
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.boolApiCall
import it.android.lorlavo.ui.AppPaginatedListFragment
import timber.log.Timber

/**
 * Show the followers of a user
 */
open class FollowerListFragment : AppPaginatedListFragment<User>(), UserFollowerAdapter.FollowClickListener {

    /**
     * Read from the arguments in onCreate and -1 when the key is absent. Internal so
     * FollowingListFragment can reuse it for its own fetch.
     */
    internal var userId: Int = -1
    internal var query: String? = null

    private var followAdapter: UserFollowerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment has no arguments at all, so create it through newInstance.
        userId = arguments?.getInt("user_id", -1)!!
        query = arguments?.getString("query")
    }

    override fun onUserClick(user: User) {
        activity?.apply { ProfileActivity.start(this, user.id) }
    }

    companion object {

        fun newInstance(userId: Int, query: String?): Fragment {
            val fragment = FollowerListFragment()
            val args = Bundle()
            args.putInt("user_id", userId)
            args.putString("query", query)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onFollow(user: User) {
        // The local flag is flipped and the row redrawn only on success. A failed call is just
        // logged, so the row keeps its old state.
        boolApiCall(this) { UserApi().follow(user.id) }.subscribe({
            user.me.setFollowing(true)
            notifyItemChanged(user)
        }, { Timber.e(it) })
    }

    override fun onUnfollow(user: User) {
        boolApiCall(this) { UserApi().unfollow(user.id) }.subscribe({
            user.me.setFollowing(false)
            notifyItemChanged(user)
        }, { Timber.e(it) })
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Kept in a field as well as returned.
        followAdapter = UserFollowerAdapter(items, this)
        return followAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun retrieveData(): Flowable<Iterable<User>> {
        // An empty query is sent the same way as no query: both "" and null call
        // getFollowers(userId, page, null). The cast to UsersResult throws ClassCastException if
        // the call emits anything else.
        return apiCall(this) { if (query != null && query!!.isNotEmpty()) UserApi().getFollowers(userId, page, query) else UserApi().getFollowers(userId, page, null) }
                .map { it as UsersResult }
                .map { it.users.asIterable() }
    }
}

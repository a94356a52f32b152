/*
 * Reuses every behavior of FollowerListFragment but lists the users a user follows, overriding
 * only the fetch.
 */
package it.android.lorlavo.components.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.models.User
import io.reactivex.Flowable
import it.android.lorlavo.ui.apiCall

class FollowingListFragment : FollowerListFragment() {

    companion object {

        /**
         * Builds this subclass with the same "user_id" and "query" keys, because the inherited
         * onCreate reads exactly those keys.
         */
        fun newInstance(userId: Int, query: String?): Fragment {
            val fragment = FollowingListFragment()
            val args = Bundle()
            args.putInt("user_id", userId)
            args.putString("query", query)
            fragment.arguments = args
            return fragment
        }
    }

    override fun retrieveData(): Flowable<Iterable<User>> {
        // Same rule as the follower list: an empty or null query both send null to getFollowing.
        return apiCall(this) { if (query != null && query!!.isNotEmpty()) UserApi().getFollowing(userId, page, query) else UserApi().getFollowing(userId, page, null) }
                .map { it as UsersResult }
                .map { it.users.asIterable() }
    }
}

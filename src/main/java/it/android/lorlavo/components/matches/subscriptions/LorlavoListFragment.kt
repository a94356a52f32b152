/*
 * Paged list of users that can be subscribed to a match, optionally filtered by a search query,
 * shown inside an EnrollFriendActivity. retrieveData fetches one page from the search endpoint
 * when a query is set and from the plain user endpoint otherwise. The adapter stores each User as
 * its row's tag, so a click hands that user back to the activity. The floating action button opens
 * the activity's user form instead.
 */
package it.android.lorlavo.components.matches.subscriptions

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.SearchApi
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.User

import io.caldeno.android.inflate
import io.reactivex.Flowable

import it.android.lorlavo.R
import it.android.lorlavo.components.listeners.UserClickListener
import it.android.lorlavo.components.matches.invites.BaseUserViewHolder
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppPaginatedListFragment

import java.util.ArrayList

import timber.log.Timber

open class LorlavoListFragment : AppPaginatedListFragment<User>(), UserClickListener  {

    private var query: String = ""
    private var matchId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match newInstance. "match_id" equals LorlavoFragment.Args.MATCH_ID. A
        // missing key gives 0, not -1.
        query = arguments?.getString("query", "")!!
        matchId = arguments?.getInt("match_id")!!
    }


    companion object {
        fun newInstance(query: String, matchId: Int) : LorlavoListFragment {
            val fragment = LorlavoListFragment()
            val args = Bundle()
            args.putString("query", query)
            args.putInt("match_id", matchId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both this and onFabClick cast the host activity, so this fragment works only inside
     * EnrollFriendActivity; a click ends that activity with the chosen user.
     */
    override fun onUserClick(user: User) {
        Timber.i("user clicked")
        (activity!! as EnrollFriendActivity).finishWith(user)
    }


    override fun retrieveData(): Flowable<Iterable<User>> {
        return apiCall(object: ApiCallUtils.Api {
            override fun call(): Result {
                // page comes from the paginated base class. An empty query, such as the initial
                // blank search, lists the match's users without filtering.
                return if (query.isNotEmpty()) {
                    SearchApi().searchForSubscription(page, query, matchId)
                } else {
                    UserApi().getUsersForSubscription(page, matchId)
                }
            }
        }).map {
            (it as UsersResult).users.asIterable()
        }
    }

    override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return  Adapter(items, this)
    }

    /**
     * Rows are read by position through elementAt; with the ArrayList that getAdapter passes in,
     * this is an index lookup. The adapter itself is the click listener for every row.
     */
    class Adapter(items: Iterable<User>,
                  private val listener: UserClickListener) :
            androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(),
            View.OnClickListener {

        private val items = items

        override fun onClick(view: View?) {
            // The tag set in bind tells which User the clicked row shows; when a row is recycled,
            // its tag is overwritten on rebind.
            val item = view!!.tag as User
            listener.onUserClick(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            return ViewHolder(parent.inflate(R.layout.row_user)).apply {
                itemView.setOnClickListener(this@Adapter)
            }
        }

        override fun getItemCount(): Int {
            return items.count()
        }

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) = (holder as ViewHolder).bind(items.elementAt(position))

        class ViewHolder(view: View) : BaseUserViewHolder(view) {
            fun bind(item: User) {
                itemView.tag = item
                bindUser(item)
            }

        }

    }


    object RequestCode {
        const val USER_CREATION = 101
    }


    override fun onFabClick() {
        // Unlike onUserClick, this does nothing when no activity is attached.
        activity?.let { a ->
            (a as EnrollFriendActivity).openUserForm(null)
        }
    }

    override fun getFabIcon(): Int {
        return R.drawable.ic_add
    }

    /**
     * Returning true turns on the base class's reload-on-resume behaviour for this list.
     */
    override fun reloadOnResume(): Boolean {
        return true
    }

    override fun useFab(): Boolean {
        return true
    }
}

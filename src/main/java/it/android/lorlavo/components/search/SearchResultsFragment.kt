/*
 * Shows a paged list that mixes users and structures from a search, or the connected users when no
 * query argument is set. The result source is chosen in retrieveData from the QUERY argument. When
 * hosted by one of the picker activities, SearchUsersActivity or SearchStructureActivity, a tap
 * returns the picked item as an activity result and the list has no section headers. Anywhere
 * else, a tap opens the item's detail or profile screen. configureRecyclerView lays sticky headers
 * over the adapter that getAdapter builds.
 */
package it.android.lorlavo.components.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.SearchApi
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.models.SearchResult
import com.lorlavo.sdk.models.Structure
import com.lorlavo.sdk.models.User
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import io.reactivex.Flowable
import it.android.lorlavo.components.listeners.StructureClickListener
import it.android.lorlavo.components.listeners.UserClickListener
import it.android.lorlavo.components.structures.StructureDetailActivity
import it.android.lorlavo.components.user.ProfileActivity
import it.android.lorlavo.ui.AppPaginatedListFragment
import it.android.lorlavo.ui.apiCall
import androidx.fragment.app.Fragment

open class SearchResultsFragment : AppPaginatedListFragment<Any>(), UserClickListener, StructureClickListener {
    companion object Factory {
        fun newInstance(): Fragment = SearchResultsFragment()
        /**
         * Stores the query under Args.QUERY, whereas newInstance sets no arguments and so leads
         * retrieveData to the connected-users branch.
         */
        fun newInstanceForSearch(query: String): SearchResultsFragment {
            val f = SearchResultsFragment()
            val a = Bundle()
            a.putString(Args.QUERY, query)
            f.arguments = a
            return f
        }
    }

    object Args {
        const val QUERY = "query"
    }

    override fun onStructureClick(structure: Structure) {
        // Inside the structure picker the tap ends the picker with this structure. Otherwise
        // activity!! throws if the fragment is detached.
        if (activity is SearchStructureActivity) {
            (activity as SearchStructureActivity).finishWith(structure)
        } else {
            StructureDetailActivity.start(activity!!, structure.id)
        }
    }

    override fun onUserClick(user: User) {
        // The user goes back as JSON in the "user" extra with RESULT_OK, and the early return
        // keeps the profile screen from opening as well.
        if (activity is SearchUsersActivity) {
            activity?.let {
                Intent().also {
                    it.putExtra("user", user.toJson())
                    activity?.setResult(Activity.RESULT_OK, it)
                }
            }
            activity?.finish()
            return
        }

        // This cast throws unless the host is an AppCompatActivity.
        ProfileActivity.start(activity as AppCompatActivity, user.id)
    }

    override fun retrieveData(): Flowable<Iterable<Any>> {
        val query: String? = arguments?.getString(Args.QUERY)
        if (query == null) {
            // Connected users are fetched one page at a time using the current page.
            return apiCall(this) { UserApi().getConnectedUsers(page) }
                    .map { (it as UsersResult).users.asList() }
        } else {
            // The search call takes no page, so users and then structures from one response form
            // the whole list, and allDataHasBeenLoaded is set.
            return apiCall(this) { SearchApi().search(query) }
                    .map {
                        val response = (it as SearchResult)
                        val list = arrayListOf<Any>()
                        list.addAll(response.users)
                        list.addAll(response.structures)
                        allDataHasBeenLoaded = true
                        list
                    }
        }
    }

    override fun getAdapter(items: ArrayList<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Sections are shown only outside both picker activities.
        return SearchResultAdapter(
                items,
                this,
                this,
                showSections = activity !is SearchUsersActivity && activity !is SearchStructureActivity)
    }

    override fun configureRecyclerView(rv: RecyclerView) {
        super.configureRecyclerView(rv)
        // rv.adapter must already implement StickyRecyclerHeadersAdapter when this runs, or the
        // cast throws.
        rv.addItemDecoration(StickyRecyclerHeadersDecoration(rv.adapter as StickyRecyclerHeadersAdapter<*>))
    }

    override fun autoHideKeyboard(): Boolean {
        return false
    }
}

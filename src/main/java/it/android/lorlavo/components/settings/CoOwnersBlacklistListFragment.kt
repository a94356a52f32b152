/*
 * Shows one paginated page of users at a time for the co-owners or blacklist editor. retrieveData
 * chooses one of four API calls from the type and from whether a search query is present, always
 * for the current page. It maps the result to an Iterable of users. The adapter is built on the
 * UserListManager supplied by the parent through setListManager, so checkbox state lives in the
 * parent's manager across pages and searches. setListManager must be called before getAdapter
 * runs, or the lateinit manager throws.
 */
package it.android.lorlavo.components.settings

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.SearchApi
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User
import io.reactivex.Flowable
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppPaginatedListFragment
import it.android.lorlavo.ui.SelectionManager

class CoOwnersBlacklistListFragment : AppPaginatedListFragment<User>(), SelectionManager {

    companion object {
        fun newInstance(query: String?, type: String): CoOwnersBlacklistListFragment {
            val fragment = CoOwnersBlacklistListFragment()
            val bundle = Bundle()
            bundle.putString("query", query)
            bundle.putString("type", type)

            fragment.arguments = bundle
            return fragment
        }
    }

    private var query: String = ""
    private var type: String = ""
    private lateinit var manager: UserListManager

    override fun setListManager(manager: UserListManager) {
        this.manager = manager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null query stored by newInstance comes back as the "" default, which selects the
        // full-list calls rather than a search.
        query = arguments!!.getString("query", "")
        type = arguments!!.getString("type")!!
    }

    override fun retrieveData(): Flowable<Iterable<User>> {
        return apiCall(object : ApiCallUtils.Api {
            // For example, type "coowners" with query "" calls getCoOwners(page), and type
            // "blacklist" with query "ann" calls searchForBlacklist("ann", page).
            override fun call(): Result =  when (type) {
                    "blacklist" -> {
                        when (query.isEmpty()) {
                            true -> UserApi().getBlacklist(page)
                            false -> SearchApi().searchForBlacklist(query, page)
                        }
                    }
                    else -> {
                        when (query.isEmpty()) {
                            true -> UserApi().getCoOwners(page)
                            false -> SearchApi().searchForCoOwners(query, page)
                        }
                    }
                }
        }).map { (it as UsersResult).users.asIterable() }as Flowable<Iterable<User>>
    }

    override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // The last argument passes whether this list is the blacklist, as opposed to co-owners.
        return CoOwnersBlacklistEditAdapter(items, manager, type == "blacklist") as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }
}

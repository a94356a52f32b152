/*
 * Loads pages of users for search results: newInstance stores the query in the arguments under
 * "query", and retrieveData reads it back on each load. An empty query fetches connected users,
 * while any other query, null included, runs a user search with that query and the inherited page.
 * Only the search branch sets allDataHasBeenLoaded, and it does so when a page comes back empty.
 */
package it.android.lorlavo.components.search

import android.os.Bundle
import com.lorlavo.sdk.api.SearchApi
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.UsersResult
import io.reactivex.Flowable
import it.android.lorlavo.ui.apiCall

class SearchUsersResultsFragment : SearchResultsFragment() {
    companion object Factory {
        fun newInstance(query: String?): SearchUsersResultsFragment {
            val searchResultsFragment = SearchUsersResultsFragment()
            val bundle = Bundle()
            bundle.putString("query", query)
            searchResultsFragment.arguments = bundle
            return searchResultsFragment
        }
    }

    override fun retrieveData(): Flowable<Iterable<Any>> {
        val query = arguments?.getString("query")
        // An empty query lists the connected users instead of searching
        return if(query?.isEmpty() == true) {
            apiCall(this) { UserApi().getConnectedUsers(page) }
                    .map { res -> (res as UsersResult).users.asList() }
        } else {
            apiCall(this) { SearchApi().searchUsers(page, query) }
                    .map { res ->
                        val result = res as UsersResult
                        // Copying into a MutableList<Any> gives the Iterable<Any> the Flowable
                        // needs, and lets an empty page be detected before it is returned.
                        val list : MutableList<Any> = mutableListOf()
                        list.addAll(result.users)
                        if(list.isEmpty()) {
                            allDataHasBeenLoaded = true
                        }
                        list
                    }
        }
    }

    override fun autoHideKeyboard(): Boolean = false
}

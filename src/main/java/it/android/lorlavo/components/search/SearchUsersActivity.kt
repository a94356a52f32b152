/*
 * Picker screen for users, started for a result from an activity or a fragment. Both the initial
 * fragment and the search fragment are SearchUsersResultsFragment, the initial one with an empty
 * query. SearchResultsFragment.onUserClick checks for this activity type to return the tapped
 * user.
 */
package it.android.lorlavo.components.search

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class SearchUsersActivity : SearchActivity() {
    companion object Factory {
        fun start(a: Activity, requestCode: Int) {
            val intent = Intent(a, SearchUsersActivity::class.java)
            a.startActivityForResult(intent, requestCode)
        }

        fun start(f: Fragment, requestCode: Int) {
            val intent = Intent(f.activity, SearchUsersActivity::class.java)
            // Results then reach the fragment's onActivityResult. f.activity must be attached.
            f.startActivityForResult(intent, requestCode)
        }
    }

    override fun getFragment(): Fragment {
        return SearchUsersResultsFragment.newInstance("")
    }

    override fun getSearchFragment(text: String): SearchUsersResultsFragment {
        return SearchUsersResultsFragment.newInstance(text)
    }
}

/*
 * Loads the current user's recent matches through an API call and converts the returned array into
 * a list for the base list fragment. If that list is empty, the parent's content frame is replaced
 * with the structures screen. Otherwise the rows go to RecentMatchesAdapter, which reports clicks
 * back here. A click opens that match's detail fragment on top of this one.
 */
package it.android.lorlavo.components.matches

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.MatchItemsResult
import com.lorlavo.sdk.models.Match

import io.reactivex.Flowable

import it.android.lorlavo.R
import it.android.lorlavo.components.structures.StructuresFragment
import it.android.lorlavo.ui.AppListFragment
import it.android.lorlavo.ui.apiCall

import java.util.Arrays

class RecentMatchesFragment : AppListFragment<Match>(), RecentMatchesAdapter.MatchClickListener {

    override fun retrieveData(): Flowable<Iterable<Match>> =
            apiCall({ UserApi().recentMatches})
                    .map { Arrays.asList(*(it as MatchItemsResult).items) }
                    .map {
                        // This is a side effect inside map: the list is passed on unchanged
                        // whether or not the screen is switched.
                        gotoStructuresIfNoRecentMatches(it)


                        return@map it
                    }

    override fun getAdapter(items: ArrayList<Match>): RecyclerView.Adapter<RecyclerView.ViewHolder> = RecentMatchesAdapter(items, this)

    private fun gotoStructuresIfNoRecentMatches(items: List<Match>) {
        if (items.isEmpty()) {
            val structuresFragment = StructuresFragment.newInstance()
            // This uses the parent fragment's manager, so if there is no parent or manager the
            // chain does nothing and the empty list stays shown.
            parentFragment?.fragmentManager?.beginTransaction()
                    ?.replace(R.id.content_frame, structuresFragment, StructuresFragment::class.java.simpleName)
                    ?.commit()
        }
    }

    companion object {
        fun newInstance() =
                RecentMatchesFragment()
    }

    override fun onItemClick(match: Match) {
        match.id = 0

        // The fragment is added rather than replaced and put on the back stack, so pressing back
        // returns to this list.
        parentFragment?.fragmentManager?.beginTransaction()
                ?.add(R.id.content_frame, MatchDataFragment.newInstance(match), MatchDataFragment.TAG)
                ?.addToBackStack(null)
                ?.commit()
    }

}

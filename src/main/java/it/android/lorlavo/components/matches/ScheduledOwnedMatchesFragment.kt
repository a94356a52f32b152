/*
 * Loads one page at a time of the matches owned by a given user. The user id arrives through the
 * arguments Bundle built by newInstance and is read back in onCreate, before any data is
 * requested. Each page's raw result is broadcast on the default EventBus before its items are
 * extracted. An empty page marks the paged list as fully loaded.
 */
package it.android.lorlavo.components.matches

import android.os.Bundle

import com.lorlavo.sdk.api.MatchesApi
import com.lorlavo.sdk.api.results.MatchItemsResult
import com.lorlavo.sdk.models.Match

import io.reactivex.Flowable

import it.android.lorlavo.ui.apiCall

import org.greenrobot.eventbus.EventBus

class ScheduledOwnedMatchesFragment : MatchesListFragment() {
    var userId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was created without arguments, userId stays null and is still passed to
        // the API call.
        arguments?.let {
            userId = it.getString(Args.UserId)
        }
    }

    object Args {
        const val UserId = "user_id"

    }

    companion object {

        fun newInstance(userId: String) =
                ScheduledOwnedMatchesFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString(Args.UserId, userId)
                            }
                        }
    }

    override fun useFab() = true

    override fun retrieveData(): Flowable<Iterable<Match>> =
            apiCall({
                MatchesApi()
                        .getOwnedMatchesForUser(page, userId)})
                    .map { it as MatchItemsResult }
                    .map {
                        // The whole result object is posted on every page load, so subscribers
                        // receive each page and not only the first.
                        EventBus.getDefault().post(it)
                        return@map it
                    }
                    .map { it.items.asList() }
                    .map {

                        // An empty page is treated as the end of paging; a short but non-empty
                        // page does not set the flag.
                        if (it.isEmpty()) {
                            allDataHasBeenLoaded = true
                        }

                        return@map it
                    }
}

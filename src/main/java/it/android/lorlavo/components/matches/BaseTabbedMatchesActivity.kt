/*
 * Shows a scrollable tab screen with one tab per season, where subclasses supply the seasons API
 * and the fragment for each season. onContentViewSet sets up navigation, runs getSeasonsApi
 * through apiCall, casts the result to AvailablesSeasons and stores its map. Only after that does
 * it build the tabs. Map keys become tab titles and map values are passed to getFragmentForTab. A
 * failed request is only logged, so the screen stays without tabs.
 */
package it.android.lorlavo.components.matches

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.AvailablesSeasons
import com.google.android.material.tabs.TabLayout
import io.caldeno.android.ui.UpperTabActivity
import it.android.lorlavo.R
import it.android.lorlavo.ui.apiCall
import timber.log.Timber

abstract class BaseTabbedMatchesActivity : UpperTabActivity() {
    private var availableSeasons: Map<String, String>? = null
    override fun onContentViewSet(savedInstanceState: Bundle?) {
        setUpperNavigation()
        apiCall { getSeasonsApi() }
            .map { it as AvailablesSeasons }
            .subscribe({ seasons: AvailablesSeasons ->
                availableSeasons = seasons.availableSeasons
                // The tabs must be built after availableSeasons is assigned, because the page
                // methods below read the map with !! and would throw while it is still null.
                setupTabLayout()
            }) { throwable: Throwable -> Timber.e(throwable) }
    }

    override fun getTitleForPage(position: Int): String {
        // Keys and values are read at the same position, so title and fragment stay paired only as
        // long as the map keeps one iteration order.
        return availableSeasons!!.keys.elementAt(position)
    }

    override fun getTabCount(): Int {
        // Reports zero tabs until the seasons response has arrived.
        return availableSeasons?.size ?: 0
    }

    override fun getFragmentForPage(position: Int): Fragment {
        return getFragmentForTab(availableSeasons!!.values.elementAt(position))
    }

    override fun getTabMode(): Int {
        getTabCount()
        return TabLayout.MODE_SCROLLABLE
    }

    override fun getActivityTitle(): Int {
        return R.string.users_owned_matches
    }

    protected abstract fun getFragmentForTab(season: String): Fragment
    protected abstract fun getSeasonsApi(): Result
}

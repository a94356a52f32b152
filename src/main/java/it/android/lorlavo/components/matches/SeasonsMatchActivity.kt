/*
 * Shows a user's matches for one sport, split into one tab per season, for one of three kinds:
 * played, played together with the current user, or owned. The caller passes the user id, sport id
 * and Kind through start. The Kind picks the title, the API call that lists seasons, and the API
 * call that loads each season's matches. Each tab's Fragment gets the ids and its season in its
 * own argument bundle, so it does not read the activity's intent.
 */
package it.android.lorlavo.components.matches

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorlavo.sdk.api.MatchesApi
import com.lorlavo.sdk.api.results.MatchItemsResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.Match
import io.reactivex.Flowable
import it.android.lorlavo.R
import it.android.lorlavo.ui.apiCall

class SeasonsMatchActivity : BaseTabbedMatchesActivity() {

    /**
     * The same keys name the activity's intent extras and the fragment's argument bundle. Only the
     * fragment's bundle uses Season.
     */
    object Args {
        const val UserId = "user_id"
        const val SportId = "sport_id"
        const val Kind = "kind"
        const val Season = "season"
    }

    enum class Kind {
        Played,
        PlayedAndMe,
        Owned
    }

    override fun getActivityTitle(): Int {
        // The cast is to a non-null Kind, so opening the activity without the Kind extra throws
        // here rather than falling through the when.
        return when (intent.getSerializableExtra(Args.Kind) as Kind) {
            Kind.Played -> R.string.matches_played
            Kind.PlayedAndMe -> R.string.users_played_matches
            Kind.Owned -> R.string.users_owned_matches
        }
    }

    override fun getSeasonsApi(): Result =
        when (intent.getSerializableExtra(Args.Kind) as Kind) {
            // A missing id becomes -1 and goes to the API unchanged.
            Kind.Played -> MatchesApi().getUserPlayedMatchSeasons(
                intent.getIntExtra(Args.UserId, -1),
                intent.getIntExtra(Args.SportId, -1))
            Kind.PlayedAndMe -> MatchesApi().getUserPlayedMeMatchSeasons(
                intent.getIntExtra(Args.UserId, -1),
                intent.getIntExtra(Args.SportId, -1))
            Kind.Owned -> MatchesApi().getUserOwnedMatchSeasons(
                intent.getIntExtra(Args.UserId, -1),
                intent.getIntExtra(Args.SportId, -1))
        }

    override fun getFragmentForTab(season: String): Fragment {
        // The int extras become strings for the fragment, so user 42 becomes "42" and a missing id
        // becomes "-1".
        return Fragment.newInstance(
            intent.getIntExtra(Args.UserId, -1).toString(),
            intent.getIntExtra(Args.SportId, -1).toString(),
            season,
            intent.getSerializableExtra(Args.Kind) as Kind)
    }


    class Fragment : MatchesListFragment() {

        companion object {

            fun newInstance(userId: String, sportId: String, season: String, kind: Kind): Fragment {
                val fragment = Fragment()
                fragment.arguments = Bundle().apply {
                    putString(Args.UserId, userId)
                    putString(Args.SportId, sportId)
                    putString(Args.Season, season)
                    putSerializable(Args.Kind, kind)
                }
                return fragment
            }

        }

        override fun useFab() = false

        /**
         * apiCall runs the chosen request, and the stream then casts its result to
         * MatchItemsResult; any other Result type fails the stream with a ClassCastException.
         */
        override fun retrieveData(): Flowable<Iterable<Match>> {
            return apiCall {
                MatchesApi().let { api ->
                    val userId = arguments!!.getString(Args.UserId)
                    val sporId = arguments!!.getString(Args.SportId)
                    val season = arguments!!.getString(Args.Season)
                    when (arguments!!.getSerializable(Args.Kind) as Kind) {
                        Kind.Played -> api.getUserPlayedMatches(page, userId, sporId, season)
                        Kind.PlayedAndMe -> api.getUserAndMePlayedMatches(page, userId, sporId, season)
                        Kind.Owned -> api.getUserOwnedMatches(page, userId, sporId, season)
                    }
                }
            }
                    .map { it as MatchItemsResult }
                    .map { it.items.asIterable() }
        }

    }

    companion object {

        fun start(activity: AppCompatActivity, userId: Int, sportId: Int, kind: Kind) {
            // No season is added here, since each tab fragment supplies its own.
            activity.startActivity(Intent(activity, SeasonsMatchActivity::class.java).apply {
                putExtra(Args.UserId, userId)
                putExtra(Args.SportId, sportId)
                putExtra(Args.Kind, kind)
            })
        }

    }
}

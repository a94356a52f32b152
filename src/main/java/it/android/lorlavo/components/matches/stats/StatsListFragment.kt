/*
 * Hosts the statistics list for one match passed in as JSON: newInstance stores the string in the
 * arguments under "match", onCreate parses it, and the adapter is built from that parsed match.
 */
package it.android.lorlavo.components.matches.stats

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.models.Match

import io.reactivex.Flowable

import it.android.lorlavo.ui.AppListFragment

import java.util.ArrayList

class StatsListFragment: AppListFragment<Match>() {

    companion object {
        fun newInstance(jsonMatch: String): StatsListFragment {
            val f = StatsListFragment()

            val bundle = Bundle()
            bundle.putString("match", jsonMatch)

            f.arguments = bundle

            return f
        }
    }

    private var match: Match? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        match = Match.fromJson(arguments!!.getString("match"))
    }

    /**
     * The items list is ignored; the adapter reads the match parsed in onCreate.
     */
    override fun getAdapter(items: ArrayList<Match>): RecyclerView.Adapter<RecyclerView.ViewHolder> = MatchStatAdapter(match)

    override fun retrieveData(): Flowable<Iterable<Match>> {
        // Requires onCreate to have run first, since match!! throws while match is still null.
        return Flowable.just(listOf(match!!))
    }


}

/*
 * Search-and-list screen for one match. It reads the match id from the arguments set by
 * newInstance. For each settled query, it swaps in a new LorlavoListFragment built from that query
 * and id.
 */
package it.android.lorlavo.components.matches.subscriptions

import android.os.Bundle

import androidx.fragment.app.Fragment

import it.android.lorlavo.R

class LorlavoFragment : BaseLorlavoFragment() {

    private var matchId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without arguments, so newInstance is the
        // expected way to build it.
        matchId = arguments?.getInt(Args.MATCH_ID)!!
    }

    object Args {
        const val MATCH_ID = "match_id"
    }

    companion object {
        fun newInstance(matchId: Int) : Fragment {
            val fragment = LorlavoFragment()
            val args = Bundle()
            args.putInt(Args.MATCH_ID, matchId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun loadUsers(query: String) {
        val fr = LorlavoListFragment.newInstance(query, matchId)
        // replace drops the previous list fragment, so each query starts from a new, empty list.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.frame, fr, "LorlavoListFragment")
                .commit()

    }

}

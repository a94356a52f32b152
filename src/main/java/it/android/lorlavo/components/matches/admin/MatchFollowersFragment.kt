/*
 * Lets a match admin pick followers to invite. The list itself is a child
 * MatchFollowersListFragment that shares this screen's selection manager. applyChanges then sends
 * the selected users to MatchesApi for the match. The arguments must come from newInstance,
 * because onCreate and getShareUrl force-unwrap them.
 */
package it.android.lorlavo.components.matches.admin

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lorlavo.sdk.api.MatchesApi

import it.android.lorlavo.R
import it.android.lorlavo.components.matches.invites.BaseUserListFragment

class MatchFollowersFragment : BaseUserListFragment() {
    private var matchId = -1

    override fun getShareUrl() = arguments!!.getString(Args.MATCH_SHARE_URL)!!

    override fun getCtaText() = getString(R.string.invite)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchId = arguments?.getInt(Args.MATCH_ID)!!
        // After recreation the system restores the child list without its manager, so it is handed
        // the same manager again. The tag must stay equal to the one used in loadUsers.
        if (savedInstanceState != null) {
            // The list fragment lives in the child fragment manager (see loadUsers)
            val fragment = childFragmentManager.findFragmentByTag("MatchFollowersListFragment")
            if (fragment != null && fragment is MatchFollowersListFragment) {
                fragment.setListManager(manager)
            }
        }
    }

    /**
     * The query is ignored because search is turned off. Each call replaces the list in R.id.frame
     * with a fresh one.
     */
    override fun loadUsers(query: String?) {
        val fragment = MatchFollowersListFragment.newInstance(matchId)
        fragment.setListManager(manager)

        childFragmentManager
            .beginTransaction()
            .replace(R.id.frame, fragment, "MatchFollowersListFragment")
            .commit()
    }

    override fun applyChanges(): com.lorlavo.sdk.caldeno.core.results.Result {
        return MatchesApi().inviteUsers(matchId, manager)
    }

    override fun onlySelection() = true

    override fun showSearch() = false

    object Args {
        const val MATCH_ID = "match_id"
        const val MATCH_SHARE_URL = "match_share_url"
    }

    companion object {
        fun newInstance(matchId: Int, shareUrl: String): Fragment = MatchFollowersFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt(Args.MATCH_ID, matchId)
                    putString(Args.MATCH_SHARE_URL, shareUrl)
                }
            }
    }
}

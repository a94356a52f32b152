/*
 * Screen for inviting list members to a match. It keeps the list id, match id and share URL, and
 * it places a MembersListFragment in invite mode in the frame, bound to the manager from the base
 * class. applyChanges sends the selected users through MatchesApi.inviteUsers. The screen is
 * always selection-only and offers no search.
 */
package it.android.lorlavo.components.matches.invites

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lorlavo.sdk.api.MatchesApi

import it.android.lorlavo.R

class MembersInviteFragment: BaseUserListFragment() {

    private var listId = -1
    private var matchId = -1
    private var shareUrl = ""

    override fun getCtaText() = getString(R.string.invite)

    override fun getShareUrl() = shareUrl

    override fun showSearch() = false

    override fun applyChanges() = MatchesApi().inviteUsers(matchId, manager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listId = arguments!!.getInt("list_id")
        matchId = arguments!!.getInt("match_id")
        // If the share URL is missing, this line throws. newInstance always stores one because its
        // parameter is non-null.
        shareUrl = arguments!!.getString("match_share_url")!!

        savedInstanceState?.let {  // Fragment already exists, maybe we must restore it
            // After recreation, the restored child list is found by the tag that loadUsers uses
            // and gets the manager again, because it was not saved with the child.
            val list = childFragmentManager.findFragmentByTag("CoOwnersBlacklistListFragment") as? MembersListFragment
            list?.setListManager(manager)
        }
    }

    override fun loadUsers(query: String?) {
        // The child is rebuilt with a new list on each load and always receives the same manager,
        // so invited selections carry over.
        val listFragment = MembersListFragment.newInstanceForInvites(query, listId, matchId)
        listFragment.setListManager(manager)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.frame, listFragment, "CoOwnersBlacklistListFragment").commit()
    }

    override fun onlySelection() = true

    companion object {
        fun newInstance(listId: Int, matchId: Int, shareUrl: String): Fragment {
            val fragment = MembersInviteFragment()
            val args = Bundle()
            args.putInt("list_id", listId)
            args.putInt("match_id", matchId)
            args.putString("match_share_url", shareUrl)
            fragment.arguments = args
            return fragment
        }
    }
}

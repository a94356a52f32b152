/*
 * Specializes the shared user list for inviting followers to one match, reading the match id,
 * share link and scheduled invite time from the activity's match_token extra. Each load places a
 * FollowersListFragment in the frame and connects it to the shared selection manager. The invite
 * button sends that selection through MatchesApi.inviteUsers.
 */
package it.android.lorlavo.components.matches.invites

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lorlavo.sdk.api.MatchesApi
import com.lorlavo.sdk.caldeno.core.results.Result

import io.caldeno.android.gone
import io.caldeno.android.visible

import it.android.lorlavo.R
import it.android.lorlavo.models.MatchToken

import it.android.lorlavo.databinding.FragmentBaseUserListBinding

class FollowersFragment: BaseUserListFragment() {

    /**
     * Stays -1, and the other fields stay empty, when the activity carries no match token.
     */
    private var matchId: Int = -1
    private var shareUrl: String = ""
    private var scheduledInvitesDatetime = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation, the restored list is found by the tag that loadUsers uses and given
        // this instance's manager, because each fragment instance creates its own manager.
        if(savedInstanceState!=null)
        {
            val fragment: FollowersListFragment? = childFragmentManager.findFragmentByTag("FollowersListFragment") as? FollowersListFragment
            fragment?.setListManager(manager)
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return FollowersFragment()
        }
    }


    override fun getCtaText(): String {
        return getString(R.string.invite)
    }

    override fun getShareUrl(): String {
        return shareUrl
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val token = activity?.intent?.getParcelableExtra<MatchToken>("match_token")
        token?.let {
            matchId = it.id
            shareUrl = it.shareUrl
            scheduledInvitesDatetime = it.scheduledInvitesDateTime
        }

        val advice = FragmentBaseUserListBinding.bind(requireView()).advice
        // The advice line appears only when a scheduled time came with the token, and that time is
        // put into the message.
        if (scheduledInvitesDatetime.isNotEmpty()) {
            advice.text = getString(R.string.invites_your_followers_will_be_automatically_invited_in_30_minutes, scheduledInvitesDatetime)
            advice.visible()
        } else {
            advice.gone()
        }

    }

    override fun onlySelection(): Boolean {
        return true
    }

    override fun applyChanges(): Result {
        return MatchesApi().inviteUsers(matchId, manager)
    }

    override fun loadUsers(query: String?) {
        // Both branches pass the query, which may be null, together with the match id.
        val fragment = if (query != null) {
            FollowersListFragment.newInstance(query, matchId)
        } else {
            FollowersListFragment.newInstance(null, matchId)
        }
        fragment.setListManager(manager)
        // Replacing under the same tag swaps out the previous list on each load and lets onCreate
        // find the list again after recreation.
        childFragmentManager.beginTransaction()
                .replace(R.id.frame, fragment, "FollowersListFragment")
                .commit()
    }
}

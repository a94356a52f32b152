/*
 * Hosts the match followers screen as a modal activity. start packs a match id and a share URL
 * into the intent, and getFragment reads them back to build the container fragment it shows.
 */
package it.android.lorlavo.components.matches.admin

import android.content.Intent

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import io.caldeno.android.ui.ModalActivity

import it.android.lorlavo.R
import it.android.lorlavo.components.matches.MatchFollowerContainerFragment

class MatchFollowersActivity : ModalActivity() {

    @StringRes
    override fun getActivityTitle() = R.string.match_followers

    /**
     * These keys must match the ones written in start. A missing match id arrives as -1.
     */
    override fun getFragment(): Fragment = MatchFollowerContainerFragment.newInstance(
        intent.getIntExtra("match_id", -1),
        intent.getStringExtra("share_url")
    )

    companion object {
        fun start(fragment: Fragment, matchId: Int, shareUrl: String, requestCode: Int) {
            val intent = Intent(fragment.activity, MatchFollowersActivity::class.java)
                .apply {
                    putExtra("match_id", matchId)
                    putExtra("share_url", shareUrl)
                }

            fragment.startActivityForResult(intent, requestCode)
        }
    }
}

/*
 * Hosts a three-tab invite screen and a share menu action for a match. Callers launch it with
 * start, which puts the MatchToken in the intent extras, and the share handler later reads it back
 * from there. Tab titles and fragments are chosen by the same page positions, 0 to 2, and any
 * other position throws. The share request's Disposable is kept in a field so onDestroy can
 * dispose it.
 */
package it.android.lorlavo.components.matches.invites

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.lorlavo.sdk.api.ShareApi
import com.lorlavo.sdk.managers.EventManager
import com.lorlavo.sdk.models.ShareData

import io.caldeno.android.ui.UpperTabActivity
import io.reactivex.disposables.Disposable

import it.android.lorlavo.R
import it.android.lorlavo.components.friends.UserListsFragment
import it.android.lorlavo.models.MatchToken
import it.android.lorlavo.ui.apiCall

import java.util.Locale

import timber.log.Timber

class InviteActivity : UpperTabActivity() {
    
    /***
     * constants
     */
    
    object Args {
        /**
         * Intent extra key under which start stores the MatchToken and onOptionsItemSelected reads
         * it back.
         */
        const val MatchToken = "match_token"
    }
    
    companion object {
        
        fun start(activity: AppCompatActivity, matchToken: MatchToken) {
            val intent = Intent(activity, InviteActivity::class.java)
            intent.putExtra(Args.MatchToken, matchToken)
            activity.startActivity(intent)
        }
        
    }
    
    /***
     * variables
     */

    private var subscription: Disposable? = null
    
    /***
     * methods
     */
    
    override fun getActivityTitle(): Int {
        return R.string.invite_friends
    }

    override fun getTabCount(): Int {
        // Must stay in step with the when branches in getTitleForPage and getFragmentForPage,
        // which cover exactly positions 0, 1 and 2.
        return 3
    }

    override fun getTitleForPage(position: Int): String {
        return when(position) {
            0 -> getString(R.string.match_follower).uppercase(Locale.getDefault())
            1 -> getString(R.string.match_invite_lists).uppercase(Locale.getDefault())
            2 -> getString(R.string.match_invite_invited).uppercase(Locale.getDefault())
            else -> throw RuntimeException("")
        }
    }

    override fun getFragmentForPage(position: Int): Fragment {
        return when (position) {
            0 -> FollowersFragment.newInstance()
            1 -> UserListsFragment.newInstance()
            2 -> InvitedUserListFragment.newInstance()
            else -> throw RuntimeException("")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.fragment_invite, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.share) {
            // The ShareData fetched here is only cast; on success the shared text is the token's
            // shareUrl. If the intent carries no token, nothing is logged or sent, and request
            // errors are only logged.
            subscription = apiCall(this, {
                ShareApi().shareData
            }).map { it as ShareData }
                .subscribe({
                    val matchToken: MatchToken? = intent?.getParcelableExtra(Args.MatchToken)
                    if (matchToken != null) {
                        EventManager().logMatchShareNative(matchToken.id.toString())
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.putExtra(Intent.EXTRA_TEXT, matchToken.shareUrl)
                        sendIntent.type = "text/plain"
                        startActivity(sendIntent)
                    }
                }, { Timber.e(it) })
            
            // Returning true marks the share item as handled before the request completes.
            return true
        }
        
        return super.onOptionsItemSelected(item)

    }
    
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        setSupportActionBar(toolbar)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending share callback from starting an activity after this one is
        // destroyed.
        subscription?.dispose()
    }

}

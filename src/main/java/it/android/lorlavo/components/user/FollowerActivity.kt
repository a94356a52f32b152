/*
 * Hosts FollowersFragment for one user and picks the screen title from the type string. start puts
 * the user id and type into the intent, and getFragment and getActivityTitle read them back from
 * it.
 */
package it.android.lorlavo.components.user

import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppUpperActivity

class FollowerActivity : AppUpperActivity() {
    override fun getFragment(): Fragment {
        // A missing user id falls back to -1, and a missing type throws.
        return FollowersFragment.newInstance(
            intent.getIntExtra(USER_ID, -1),
            intent.getStringExtra(TYPE)!!
        )
    }

    @StringRes
    override fun getActivityTitle(): Int {
        // Any other type, including a missing one, gets the following title.
        return when (intent.getStringExtra(TYPE)) {
            "followers" -> { R.string.follower}
            "follower partita" -> { R.string.match_followers}
            else -> { R.string.following }
        }
    }

    companion object {
        private const val USER_ID = "user_id"
        private const val TYPE = "type"

        fun start(activity: AppCompatActivity, userId: Int, type: String) {
            val starter = Intent(activity, FollowerActivity::class.java)
            starter.putExtra(USER_ID, userId)
            starter.putExtra(TYPE, type)
            activity.startActivity(starter)
        }
    }
}

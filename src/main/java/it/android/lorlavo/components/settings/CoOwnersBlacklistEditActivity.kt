/*
 * Hosts the co-owners or blacklist editor. The "type" intent extra chooses both the title and the
 * fragment's mode, and any value other than "blacklist" means co-owners. start launches it for a
 * result from a fragment, with request code 100.
 */
package it.android.lorlavo.components.settings

import android.content.Intent
import androidx.fragment.app.Fragment
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppUpperActivity

class CoOwnersBlacklistEditActivity : AppUpperActivity() {

    /**
     * The non-null assertion throws if the activity is launched without a "type" extra. start
     * always sets one.
     */
    override fun getFragment(): Fragment
            = CoOwnersBlacklistEditFragment.newInstance(intent.getStringExtra("type")!!)

    override fun getActivityTitle(): Int = when (intent.getStringExtra("type")) {
        "blacklist" -> R.string.blacklist_title
        else -> R.string.coowners
    }

    companion object {
        fun start(fragment: Fragment, type: String) {
            val intent = Intent(fragment.activity, CoOwnersBlacklistEditActivity::class.java)
            intent.putExtra("type", type)
            fragment.startActivityForResult(intent, 100)
        }
    }
}

/*
 * Hosts five settings tabs: profile, notifications, blacklist, account and co-owners. On creation
 * it runs UserSettingsUpdateTask through apiCall and builds the tab layout only when that call
 * succeeds. On error the stack trace is printed and no tabs are set up. The title and the fragment
 * for each tab index come from two when blocks that must match.
 */
package it.android.lorlavo.components.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.caldeno.android.ui.UpperTabActivity
import it.android.lorlavo.R
import it.android.lorlavo.components.login.UserDetailsFragment
import it.android.lorlavo.ui.apiCall
import com.lorlavo.sdk.tasks.UserSettingsUpdateTask

class SettingsActivity : UpperTabActivity() {

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        setUpperNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        apiCall(this) { UserSettingsUpdateTask().forceRun() }.subscribe({
            setupTabLayout()
        }, { it.printStackTrace() })
    }

    /**
     * Positions 0 to 4 must line up with getFragmentForPage and getTabCount, and any other index
     * throws.
     */
    override fun getTitleForPage(position: Int): String {
        return when (position) {
            0 -> getString(R.string.profile_title)
            1 -> getString(R.string.notifications_title)
            2 -> getString(R.string.blacklist_title)
            3 -> getString(R.string.account_title)
            4 -> getString(R.string.coowners_title)
            else -> throw RuntimeException("invalid tab")
        }
    }

    override fun getFragmentForPage(position: Int): Fragment {
        return when (position) {
            0 -> {
                UserDetailsFragment.newInstance()
            }
            1 -> {
                NotificationsFragment.newInstance()
            }
            2 -> {
                BlacklistFragment.newInstance()
            }
            3 -> {
                AccountFragment.newInstance()
            }
            4 -> {
                CoOwnersFragment.newInstance()
            }
            else -> {
                throw RuntimeException("Can't guess tab")
            }
        }
    }

    override fun getActivityTitle(): Int {
        return R.string.menu_settings
    }

    /**
     * Raising this count needs a new case in both when blocks, or the extra position throws.
     */
    override fun getTabCount(): Int {
        return 5
    }

    // Scrollable tab mode
    override fun getTabMode(): Int {
        return 0
    }
}

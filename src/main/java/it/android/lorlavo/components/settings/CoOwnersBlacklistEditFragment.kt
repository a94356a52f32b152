/*
 * Edits either the blacklist or the co-owners list, depending on the "type" argument. The
 * selection manager inherited from BaseUserListFragment is handed to a child
 * CoOwnersBlacklistListFragment, which is replaced for each search query. Every list shown
 * therefore reads and changes the same selection. applyChanges sends the manager's contents to the
 * matching UserApi save call.
 */
package it.android.lorlavo.components.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.caldeno.core.results.Result
import it.android.lorlavo.R
import it.android.lorlavo.components.matches.invites.BaseUserListFragment

class CoOwnersBlacklistEditFragment : BaseUserListFragment() {

    companion object {
        fun newInstance(type: String): Fragment {
            val fragment = CoOwnersBlacklistEditFragment()
            val bundle = Bundle()
            bundle.putString("type", type)

            fragment.arguments = bundle
            return fragment
        }
    }

    private var listId = -1
    /**
     * This default is always overwritten in onCreate by the required "type" argument.
     */
    private var type = "blacklist"

    override fun getCtaText(): String = getString(R.string.confirm)

    override fun getShareUrl(): String {
        return ""
    }

    override fun showSearch(): Boolean = true

    override fun onlySelection(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listId = arguments!!.getInt("list_id")
        type = arguments!!.getString("type")!!

        // After recreation the child fragment is restored without its manager, because that field
        // is not kept in any bundle. It is found again by its fixed tag and reattached here.
        if (savedInstanceState != null) {
            val fragment = childFragmentManager.findFragmentByTag("CoOwnersBlacklistListFragment")
            (fragment as? CoOwnersBlacklistListFragment)?.setListManager(manager)
        }
    }

    override fun loadUsers(query: String?) {
        // Each query builds a new child instance with the manager already set. Using one fixed tag
        // keeps at most one child in the frame and lets onCreate find it later.
        val fragment = CoOwnersBlacklistListFragment.newInstance(query, type)
        fragment.setListManager(manager)
        childFragmentManager.beginTransaction().replace(R.id.frame, fragment, "CoOwnersBlacklistListFragment").commit()
    }

    override fun applyChanges(): Result {
       // Any type other than "blacklist" saves the co-owners list.
       return when (type) {
           "blacklist" -> UserApi().saveBlacklist(manager)
           else -> UserApi().saveCoOwners(manager)
       }
    }
}

/*
 * Screen for adding or editing the members of one user list. It hosts a MembersListFragment in the
 * frame and hands it the manager from the base class, so the selections made there are what
 * applyChanges saves with UserListsApi.saveMembers. The edit flag sets the CTA label and whether
 * the screen is selection-only.
 */
package it.android.lorlavo.components.matches.invites

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lorlavo.sdk.api.UserListsApi

import it.android.lorlavo.R

class MembersEditFragment: BaseUserListFragment() {

    private var listId = -1
    private var edit = false

    override fun getCtaText() = if(edit) {
        getString(R.string.modify)
    } else {
        getString(R.string.add)
    }
    override fun getShareUrl() = ""
    override fun showSearch() = true
    override fun applyChanges() = UserListsApi().saveMembers(listId, manager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are set only by newInstance. If they are missing, the !! throws.
        listId = arguments!!.getInt("list_id")
        edit = arguments!!.getBoolean("edit")

        savedInstanceState?.let {  // Fragment already exists, maybe we must restore it
            // A child list restored by the fragment manager has lost its manager. It is found
            // again by the same tag that loadUsers uses and is given the manager once more.
            val list = childFragmentManager.findFragmentByTag("CoOwnersBlacklistListFragment") as? MembersListFragment
            list?.setListManager(manager)
        }
    }

    override fun loadUsers(query: String?) {
        // Each load replaces the child with a new list bound to the same manager, so selections
        // made under one query are kept when the query changes.
        val listFragment = MembersListFragment.newInstanceForEdit(query, listId)
        listFragment.setListManager(manager)

        childFragmentManager
            .beginTransaction()
            .replace(R.id.frame, listFragment, "CoOwnersBlacklistListFragment").commit()    }

    /**
     * Edit mode is not selection-only, while add mode is.
     */
    override fun onlySelection() = !edit

    companion object {
        fun newInstance(listId: Int, edit: Boolean): Fragment {
            val fragment = MembersEditFragment()
            val args = Bundle()
            args.putInt("list_id", listId)
            args.putBoolean("edit", edit)
            fragment.arguments = args
            return fragment
        }
    }
}

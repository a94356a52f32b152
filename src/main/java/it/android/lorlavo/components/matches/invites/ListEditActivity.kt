/*
 * Opens the member editing screen for a user list in either edit or creation mode, chosen by the
 * boolean "edit" extra that the two starters set to true or false. onCreate copies that flag and
 * the list id into the shared Args object. The title resource then follows Args.edit, while the
 * fragment is built from the intent's own extras.
 */
package it.android.lorlavo.components.matches.invites

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppUpperActivity

class ListEditActivity : AppUpperActivity() {

    object Args {
        var listId = -1
        var edit = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Args.edit = intent.getBooleanExtra("edit", false)
        Args.listId = intent.getIntExtra("list_id", -1)

        // Shows the passed list name as the title; both starters always put this extra.
        title = intent.getStringExtra("list_name")
    }

    override fun getActivityTitle(): Int {
        return if (Args.edit) {
            R.string.edit_list
        } else {
            R.string.new_list
        }
    }

    override fun getFragment(): Fragment {
        return MembersEditFragment.newInstance(intent.getIntExtra("list_id", -1), intent.getBooleanExtra("edit", false))
    }

    companion object {
        fun startForEdit(activity: AppCompatActivity, listId: Int, listName: String) {
            val intent = Intent(activity, ListEditActivity::class.java)
            intent.putExtra("list_id", listId)
            intent.putExtra("edit", true)
            intent.putExtra("list_name", listName)
            activity.startActivity(intent)
        }

        /**
         * Differs from startForEdit only in passing false for "edit", so the screen gets the new
         * list title and the fragment gets false.
         */
        fun startForCreation(activity: AppCompatActivity, listId: Int, listName: String) {
            val intent = Intent(activity, ListEditActivity::class.java)
            intent.putExtra("list_id", listId)
            intent.putExtra("edit", false)
            intent.putExtra("list_name", listName)
            activity.startActivity(intent)
        }
    }

}

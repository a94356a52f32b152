/*
 * Shows one saved user list, titled by its name, with an options menu to rename it, delete it or
 * open member editing; the screen body is a members invite fragment built from the launching
 * intent's extras. onCreate copies the list id, match id and current name from the intent into the
 * shared Args object, and the menu handlers then read them from there, so Args must be filled
 * before any menu action runs. Rename and delete each open a dialog and call the user lists API
 * through the base activity's helpers. On success, rename updates the title and delete closes the
 * screen.
 */
package it.android.lorlavo.components.matches.invites

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorlavo.sdk.api.UserListsApi
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.UserList
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import it.android.lorlavo.R
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppUpperActivity
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ListDetailActivity : AppUpperActivity() {

    /**
     * Args is a process-wide singleton, so its values belong to whichever instance last ran
     * onCreate, and a successful rename rewrites them.
     */
    object Args {
        var listId = -1
        var matchId = -1
        var listName = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Args.listId = intent.getIntExtra("list_id", -1)
        Args.matchId = intent.getIntExtra("match_id", -1)
        // The "list_name" extra is required: without it the non-null assertion throws and the
        // activity fails to start. start always supplies it.
        Args.listName = intent.getStringExtra("list_name")!!

        title = Args.listName
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.list_detail_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.rename_list -> {
                renameList()
            }
            R.id.delete_list -> {
                deleteList()
            }
            R.id.edit_members -> {
                ListEditActivity.startForEdit(this, Args.listId, Args.listName)
            }
        }

        // Each handled item still falls through to the superclass, so the superclass's result is
        // what the menu returns.
        return super.onOptionsItemSelected(item)
    }

    private fun renameList() {
        val view = layoutInflater.inflate(R.layout.dialog_create_list, null)
        val create = view.findViewById<Button>(R.id.create)
        create.text = getString(R.string.rename_list)
        val name = view.findViewById<TextInputEditText>(R.id.name)
        // Clearing and then appending pre-fills the field with the current name in place of
        // whatever text the layout starts with.
        name.text?.clear()
        name.text?.append(Args.listName)
        val dialog = MaterialDialog.Builder(this@ListDetailActivity)
                .title(R.string.rename_list)
                .customView(view, true)
                .show()

        // Keeps the confirm button enabled only while the field holds at least one character, so
        // an empty name cannot be sent.
        RxTextView.textChanges(name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { create.isEnabled = name.length() > 0 }

        RxView.clicks(create)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The button stays disabled while the request runs. The error branch
                    // re-enables it so the user can retry, and success dismisses the dialog.
                    create.isEnabled = false
                    apiCall(object : ApiCallUtils.Api {
                        override fun call(): Result {
                            // The text is read at click time, so the request carries whatever name
                            // is in the field at that moment.
                            return UserListsApi().rename(Args.listId, name.text.toString())
                        }
                    })
                            .map { it as UserList }
                            .subscribe({ result: UserList ->
                                Args.listName = result.name
                                // The name from the server's response, not the typed text, becomes
                                // both the title and Args.listName, so a later rename dialog is
                                // pre-filled with it.
                                title = result.name
                                dialog.dismiss()
                            }) { throwable: Throwable ->
                                Timber.e(throwable)
                                create.isEnabled = true
                            }
                }
    }

    private fun deleteList() {
        val activity = this

        // Deletion runs only from the positive button of this confirmation dialog. On success the
        // activity finishes; on failure the error is only logged and the screen stays open.
        MaterialDialog.Builder(this)
                .title(R.string.dialog_are_you_sure)
                .positiveText(R.string.delete_list)
                .onPositive { _: MaterialDialog, _: DialogAction ->
                    activity.boolApiCall(object : ApiCallUtils.Api {
                        override fun call(): Result {
                            return UserListsApi().delete(Args.listId)
                        }
                    }).subscribe({ activity.finish() }) { throwable: Throwable -> Timber.e(throwable) }
                }
                .show()
    }

    override fun getFragment(): Fragment {
        // Reads the extras straight from the intent rather than from Args. "match_share_url" must
        // be present for the assertion to pass, and start guarantees this by putting an empty
        // string.
        return MembersInviteFragment.newInstance(intent.getIntExtra("list_id", -1), intent.getIntExtra("match_id", -1), intent.getStringExtra("match_share_url")!!)
    }

    override fun getActivityTitle(): Int {
        return R.string.invite_friends
    }

    companion object {
        /**
         * Puts every extra that onCreate and getFragment read, so launching through this method
         * keeps their non-null assertions from failing.
         */
        fun start(activity: AppCompatActivity, listId: Int, listName: String, matchId: Int?) {
            val intent = Intent(activity, ListDetailActivity::class.java)
            intent.putExtra("list_id", listId)
            intent.putExtra("list_name", listName)
            intent.putExtra("match_id", matchId)
            intent.putExtra("match_share_url", "")

            activity.startActivity(intent)
        }
    }

}

/*
 * Shows the user's lists in a paginated screen and lets the user open one or create a new one
 * through a dialog. Pages come from retrieveData, which wraps UserListsApi().getAll in apiCall and
 * casts each result to ListsResult. The floating button opens a dialog whose create button is
 * enabled only while the name field is non-empty. Tapping create or pressing done calls
 * createList, and success dismisses the dialog, reloads the list from scratch and opens the edit
 * screen for the new list.
 */
package it.android.lorlavo.components.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.lorlavo.sdk.api.UserListsApi
import com.lorlavo.sdk.api.results.ListsResult
import com.lorlavo.sdk.api.results.forms.ListCreationFormError
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.UserList
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import it.android.lorlavo.R
import it.android.lorlavo.components.matches.invites.ListDetailActivity
import it.android.lorlavo.components.matches.invites.ListEditActivity
import it.android.lorlavo.models.MatchToken
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppPaginatedListFragment
import it.android.lorlavo.ui.UiUtils
import timber.log.Timber
import java.util.concurrent.TimeUnit

open class UserListsFragment : AppPaginatedListFragment<UserList>(), UserListAdapter.UserListClickListener {
    /**
     * Stays -1 unless the hosting activity's intent carries a "match_token" extra, and is passed
     * unchanged to ListDetailActivity.
     */
    private var matchId: Int = -1

    companion object {
        fun newInstance(): Fragment {
            return UserListsFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.intent?.getParcelableExtra<MatchToken>("match_token")?.let {
            matchId = it.id
        }
    }

    override fun getEmptyText(): String =
        getString(R.string.user_lists_empty)

    override fun getAdapter(items: ArrayList<UserList>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return UserListAdapter(items, this)
    }

    override fun onFabClick() {
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent because the dialog hosts it as its custom view.
        val view = inflater.inflate(R.layout.dialog_create_list, null)

        val createButton = view.findViewById<View>(R.id.create)
        val et = view.findViewById<TextInputEditText>(R.id.name)
        val etWrapper = view.findViewById<TextInputLayout>(R.id.name_input)

        val dialog = MaterialDialog.Builder(activity!!)
                .title(getString(R.string.new_list))
                .customView(view, true)
                .show()

        // RxBinding's textChanges emits the current text on subscribe, so the button is disabled
        // from the start when the name is empty.
        val disposable = RxTextView.textChanges(et)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ -> createButton.isEnabled = et.length() > 0 }
        addSubscription(disposable)

        // Debounce turns a burst of taps into one createList call, fired 500 ms after the last
        // tap; it emits off the main thread, hence observeOn.
        val d2 = RxView.clicks(createButton)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ -> createList(createButton, et, etWrapper, dialog) }
        addSubscription(d2)
        // Disposing both streams on dismiss stops a closed dialog's views from starting further
        // create calls.
        dialog.setOnDismissListener {
            disposable.dispose()
            d2.dispose()
        }

        // Done only creates while the button is enabled, meaning the name is non-empty and no
        // request is running; returning true consumes every editor action.
        et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && createButton.isEnabled) {
                createList(createButton, et, etWrapper, dialog)
            }
            true
        }
    }

    private fun createList(createButton: View, et: TextInputEditText, etWrapper: TextInputLayout, dialog: MaterialDialog) {
        // Disabled before the request so a second tap cannot start a duplicate create; it is
        // re-enabled on both success and failure.
        createButton.isEnabled = false
        val call = apiCall(object : ApiCallUtils.Api {
            override fun call(): Result {
                return UserListsApi().create(et.text.toString())
            }
        }).map { r -> r as UserList }
        val disposable = call.subscribe({ list ->
            Timber.i("Created list id: %d", list.id)
            createButton.isEnabled = true
            dialog.dismiss()
            onListCreated(list)
        }) { throwable ->
            if (throwable is InvalidFormException) {
                // Only name errors from a ListCreationFormError are shown on the field; every
                // other failure is just logged.
                when (val form = throwable.form) {
                    is ListCreationFormError -> UiUtils.handleError(etWrapper, form.name)
                }
            }
            Timber.e(throwable)
            createButton.isEnabled = true
        }
        addSubscription(disposable)
    }

    /**
     * Open so subclasses can change what follows creation; by default it drops the loaded pages,
     * reloads from the first load, then opens the editor.
     */
    protected open fun onListCreated(list: UserList?) {
        clearItems()
        loadData()
        startListEditActivity(list)
    }

    private fun startListEditActivity(list: UserList?) {
        // A null list skips navigation, while the reload in onListCreated still happens.
        if (list != null) {
            ListEditActivity.startForCreation(activity as AppCompatActivity, list.id, list.name)
        }
    }

    override fun retrieveData(): Flowable<Iterable<UserList>> {
        return apiCall(object : ApiCallUtils.Api {
            override fun call(): Result {
                // The page value comes from the parent fragment's paging state.
                return UserListsApi().getAll(null, page)
            }
        }).map { r ->
            val result = r as ListsResult
            result.items.asIterable()
        }
    }

    override fun onUserListClick(userList: UserList) {
        ListDetailActivity.start(activity as AppCompatActivity, userList.id, userList.name, matchId)
    }

    override fun getFabIcon(): Int = R.drawable.ic_fab_create_list
    override fun reloadOnResume(): Boolean = true
    override fun useFab(): Boolean = true
}

/*
 * Provides a shared user-picking screen with a search field, a summary text and an action button;
 * subclasses decide how users load, how changes apply and what texts appear. Typed text passes
 * through a debounced stream into loadUsers. While the fragment is started, selection changes
 * arrive over EventBus as UserListManager events and refresh the summary. Tapping the summary
 * opens a dialog over the manager's selection, and closing that dialog reloads users. The button
 * runs applyChanges through boolApiCall and closes the activity on success, or offers sharing when
 * the invite limit is exceeded.
 */
package it.android.lorlavo.components.matches.invites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.managers.UserListManager
import com.jakewharton.rxbinding2.widget.RxTextView

import io.caldeno.android.gone
import io.caldeno.android.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import it.android.lorlavo.R
import it.android.lorlavo.exceptions.ExcedeedInviteLimitException
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.onClick

import java.util.concurrent.TimeUnit

import android.widget.TextView
import it.android.lorlavo.databinding.FragmentBaseUserListBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

abstract class BaseUserListFragment : AppBaseFragment() {

    /**
     * Holds the selection state; subclasses pass it to their child lists and to applyChanges, and
     * the summary dialog's adapter reads it.
     */
    internal val manager = UserListManager()
    private var summaryDialog: MaterialDialog? = null
    /**
     * Each access binds the fragment's view again, so these accessors work only once onCreateView
     * has returned a view, because requireView throws before then.
     */
    private val summary get() = FragmentBaseUserListBinding.bind(requireView()).summary
    private val cta get() = FragmentBaseUserListBinding.bind(requireView()).cta
    private val search get() = FragmentBaseUserListBinding.bind(requireView()).search

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits selection events to a started
        // fragment and stops the bus from keeping a reference to it afterwards.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_base_user_list, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        createSummaryDialog()
        setupSearch()
        observeSearchTextChange()
        setupSnackbarAction()
        setupSnackbarText()
    }

    private fun setupSnackbarText() {
        summary.setOnClickListener {
            // The dialog opens only when something changed; for example, 2 added and 0 removed
            // opens it, while 0 and 0 does nothing. It is rebuilt first so it gets a fresh adapter
            // over the manager.
            if (manager.addedCount + manager.removedCount != 0) {
                createSummaryDialog()
                summaryDialog?.show()
            }
        }

        // Shows zero until the first selection event replaces the text.
        summary.text = getString(R.string.selected, 0)
    }

    /**
     * Handle the action on the snackbar
     */
    private fun setupSnackbarAction() {
        cta.text = getCtaText()

        cta.setOnClickListener {
            Timber.i("inviting...")
            // Closes the host activity with RESULT_OK only when applyChanges yields a true result;
            // a false result leaves the screen open.
            boolApiCall(object : ApiCallUtils.Api { override fun call() = applyChanges() }).subscribe({
                if (it.isTrue()) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }, {
                // The invite-limit error gets a custom dialog showing its message, a share action
                // and an abort action; any other error is only logged.
                if (it is ExcedeedInviteLimitException) {
                    context?.let { ctx ->
                        val dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_invite_limit_excedeed, null)
                        dialogView.findViewById<TextView>(R.id.message)?.text = it.message
                        val dialog = MaterialDialog.Builder(ctx)
                                .customView(dialogView, true)
                                .build()
                        dialogView.findViewById<View>(R.id.share)?.onClick {
                            activity?.run {
                                // ACTION_SEND with text/plain lets the system offer any app that
                                // accepts shared text, with the subclass's share URL as the body.
                                val sendIntent: Intent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    putExtra(Intent.EXTRA_TEXT, getShareUrl())
                                    type = "text/plain"
                                }
                                startActivity(sendIntent)
                            }
                            dialog.dismiss()
                        }
                        dialogView.findViewById<View>(R.id.abort)?.onClick {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                } else {
                    Timber.e(it)
                }
            })
        }
    }

    /**
     * Create an observable that calls loadUsers whenever the user types some text.
     */
    private fun observeSearchTextChange() {
        val editTextStream = RxTextView.afterTextChangeEvents(search).observeOn(AndroidSchedulers.mainThread())
        // distinctUntilChanged drops repeats of the same text, and debounce waits for 500 ms of
        // quiet, so quickly typing "abc" gives one loadUsers("abc"). Debounce emits on RxJava's
        // computation scheduler, so the second observeOn moves the result back to the main thread
        // before it touches fragments.
        val textWatchStream = editTextStream
                .map { it.editable().toString() }
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())

        // The subscription is kept so that onDestroy can dispose it and loadUsers stops being
        // called.
        subscriber = textWatchStream.subscribe({
            loadUsers(it)
        }, {
            Timber.e(it)
        })
    }

    abstract fun loadUsers(query: String?)

    private var subscriber: Disposable? = null

    private fun setupSearch() {
        // Subclasses override showSearch to return false when they want the field hidden.
        if (!showSearch()) {
            search.gone()
        } else {
            search.visible()
        }
    }

    private fun createSummaryDialog() {
        summaryDialog = MaterialDialog.Builder(requireActivity())
                .title(R.string.selected_users)
                .adapter(UserSummaryAdapter(manager), LinearLayoutManager(requireActivity()))
                .positiveText(R.string.close)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                }
                .dismissListener {
                    // When search is hidden or empty the list reloads with null, otherwise with
                    // the current text, so the list is rebuilt each time the dialog closes.
                    if (!showSearch() || search.text.isEmpty()) {
                        loadUsers(null)
                    } else {
                        loadUsers(search.text.toString())
                    }

                }
                .build()
    }

    open fun showSearch() = true

    /**
     * Runs on the main thread because it updates views, and it uses the counts of the manager that
     * was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectionChange(manager: UserListManager) {
        // Closes an open summary dialog once the selection becomes empty, for example after the
        // last added user is removed.
        if (summaryDialog?.isShowing == true && (manager.addedCount + manager.removedCount) == 0) {
            summaryDialog?.dismiss()
        }
        // Selection-only screens show just the added count, while others show both added and
        // removed counts.
        if (onlySelection()) {
            summary.text = getString(R.string.selected, manager.addedCount)
        } else {
            summary.text = getString(R.string.added_removed, manager.addedCount, manager.removedCount)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriber?.dispose()
    }

    abstract fun onlySelection(): Boolean

    /**
     * Called inside boolApiCall when the action button is tapped; its result decides whether the
     * activity finishes.
     */
    abstract fun applyChanges(): Result

    abstract fun getCtaText(): String

    /**
     * Used only by the share action in the invite-limit dialog.
     */
    abstract fun getShareUrl(): String
}

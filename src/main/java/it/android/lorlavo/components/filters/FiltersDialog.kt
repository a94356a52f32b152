/*
 * A modal dialog that loads the user's filters through UserApi, lists them with FilterAdapter and
 * saves them when the user confirms. onViewCreated loads the data first and then wires up the
 * buttons; every handler reaches the views through view!!, which is why all subscriptions live in
 * disposables and are cleared in onDestroyView. The filters, isSaving and the progress/list
 * visibility are shared between the load path and the save path. The listener is told whether the
 * filters were saved: cancel reports false, and a save whose result is true reports true.
 */
package it.android.lorlavo.components.filters

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.Filters
import com.jakewharton.rxbinding2.view.RxView

import io.caldeno.android.gone
import io.caldeno.android.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import it.android.lorlavo.R
import it.android.lorlavo.ui.ApiCallUtils

import java.util.concurrent.TimeUnit

import timber.log.Timber

class FiltersDialog : DialogFragment() {
    interface DismissListener {
        fun onDismiss(filtersChanged: Boolean)
    }

    object Arg {
        const val INCLUDE_MATCHES = "include_matches"
    }

    companion object {
        /**
         * loadData reads INCLUDE_MATCHES through arguments!!, so an instance without arguments
         * would throw there.
         */
        fun newInstance(includeMatches: Boolean): FiltersDialog {
            val fragment = FiltersDialog()
            val args = Bundle()
            args.putBoolean(Arg.INCLUDE_MATCHES, includeMatches)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only when loading succeeds; confirm passes whatever is held here to saveFilters.
     */
    private var filters: Filters? = null
    /**
     * Keeps a second save from starting while one is in flight; it is cleared on success, on error
     * and in onDestroyView.
     */
    private var isSaving: Boolean = false

    private val disposables = CompositeDisposable()

    var listener: DismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_filters, null, false)
        // Requested here, before the view is placed in the dialog, because window features must be
        // requested before content is added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored, so the dialog closes only through
        // dismiss(Boolean), which notifies the listener.
        isCancelable = false

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.rv)
                .layoutManager = LinearLayoutManager(activity)

        // loadData touches view!!, so it can run only once the view exists.
        loadData()

        handleCancelClick()
        handleConfirmClick()
    }

    override fun onDestroyView() {
        disposables.clear()
        // Cleared so a recreated view is not blocked by a save whose callbacks were disposed.
        isSaving = false
        super.onDestroyView()
    }

    private fun handleCancelClick() {
        view!!.findViewById<AppCompatButton>(R.id.cancel)
            .setOnClickListener {
                dismiss(false)
            }
    }

    private fun handleConfirmClick() {
        // Clicks within 400 ms collapse into one, emitted 400 ms after the last click on a
        // background scheduler, so the result is moved to the main thread before isSaving and the
        // views are touched.
        disposables.add(RxView.clicks(view!!.findViewById<AppCompatButton>(R.id.confirm))
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { !isSaving }
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Set before the call starts, so the filter drops further clicks until a result
                // arrives.
                isSaving = true

                view!!.findViewById<ProgressBar>(R.id.pb).visible()
                view!!.findViewById<RecyclerView>(R.id.rv).gone()

                val call = ApiCallUtils.boolApiCall(
                    activity as AppCompatActivity,
                    object : ApiCallUtils.Api {
                        override fun call(): Result = UserApi().saveFilters(filters)
                    }
                )

                disposables.add(call.subscribe(
                    {
                        isSaving = false

                        view!!.findViewById<RecyclerView>(R.id.rv).visible()
                        view!!.findViewById<ProgressBar>(R.id.pb).gone()

                        // A false result keeps the dialog open with the list shown again.
                        if (it.isTrue)
                            dismiss(true)
                    },
                    {
                        view!!.findViewById<RecyclerView>(R.id.rv).visible()
                        view!!.findViewById<ProgressBar>(R.id.pb).gone()

                        isSaving = false
                        Timber.e(it)
                    }
                ))
            })
    }

    private fun dismiss(filtersChanged: Boolean) {
        // The listener is told before the fragment itself is dismissed.
        listener?.onDismiss(filtersChanged)
        dismiss()
    }

    private fun loadData() {
        // The progress bar stays up and the list stays hidden until the call either succeeds or
        // fails.
        view!!.findViewById<ProgressBar>(R.id.pb).visible()
        view!!.findViewById<RecyclerView>(R.id.rv).gone()

        disposables.add(ApiCallUtils.apiCall(
                activity as AppCompatActivity,
                object : ApiCallUtils.Api {
                    override fun call(): Result = UserApi().filters
                }
            )
            .map { it as Filters }
            .subscribe(
                {filters ->
                    view!!.findViewById<RecyclerView>(R.id.rv).visible()
                    view!!.findViewById<ProgressBar>(R.id.pb).gone()

                    this.filters = filters
                    // Without INCLUDE_MATCHES the adapter gets null matches, so only sports are
                    // shown and there is no separator.
                    if (arguments!!.getBoolean(Arg.INCLUDE_MATCHES, false))
                        view!!.findViewById<RecyclerView>(R.id.rv).adapter =
                            FilterAdapter(
                                filters.matches,
                                filters.sports
                            )
                    else
                        view!!.findViewById<RecyclerView>(R.id.rv).adapter =
                            FilterAdapter(
                                null,
                                filters.sports
                            )
                },
                {
                    // On failure no adapter is set, so on a first load the list is shown empty.
                    view!!.findViewById<RecyclerView>(R.id.rv).visible()
                    view!!.findViewById<ProgressBar>(R.id.pb).gone()

                    Timber.e(it)
                }
            ))
    }
}

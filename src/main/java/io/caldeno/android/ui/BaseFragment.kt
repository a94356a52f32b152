/*
 * Base fragment that installs its own toolbar as the activity's action bar when its view contains
 * one. It hides the soft keyboard on stop unless a subclass opts out, and forwards toasts and up
 * navigation to a hosting BaseActivity. Snackbars attach to the activity's R.id.coordinator view,
 * and fragment transactions target R.id.content_frame.
 */
package io.caldeno.android.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView
import io.caldeno.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

open class BaseFragment : Fragment() {

    private var toolbar: Toolbar? = null
    /**
     * Set to true by BaseActivity's pager adapter when this fragment is instantiated as a page.
     */
    var isInViewPagerContext: Boolean = false

    /**
     * Override to return false to keep the keyboard open across onStop.
     */
    protected open fun autoHideKeyboard(): Boolean {
        return true
    }

    /**
     * Id of the toolbar to look up in this fragment's view; override it to use a different id.
     */
    protected open val toolbarId: Int
        get() = R.id.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(view)

        view.findViewById<View>(R.id.tabs)
    }

    private fun setToolbar(view: View?) {
        val toolbar = view?.findViewById<Toolbar>(toolbarId)

        // Requires the host to be an AppCompatActivity; otherwise the cast throws
        // ClassCastException.
        if (toolbar != null) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)

            this.toolbar = toolbar
        }
    }

    protected fun setUpperNavigation() {
        // Does nothing when the host is not a BaseActivity.
        val activity = activity as? BaseActivity

        activity?.setUpperNavigation()
    }

    protected fun showGenericError() {
        val activity = activity as? BaseActivity

        activity?.showToast(getString(R.string.general_error))
    }


    fun showGenericSuccessMessage() {
        val activity = activity as? BaseActivity

        activity?.showToast(getString(R.string.operation_successful))
    }

    protected fun showIndeterminateSnackbar(message: Int) {
        showSnackbar(message, Snackbar.LENGTH_INDEFINITE)
    }

    protected fun showIndeterminateSnackbar(message: String) {
        showSnackbar(message, Snackbar.LENGTH_INDEFINITE)
    }

    protected fun showSnackbar(message: Int) {
        showSnackbar(message, Snackbar.LENGTH_SHORT)
    }

    protected fun showSnackbar(message: Int, duration: Int) {
        val coordinatorLayout = activity?.findViewById<View>(io.caldeno.android.R.id.coordinator)

        // The activity layout must contain R.id.coordinator; otherwise the !! throws.
        Snackbar.make(coordinatorLayout!!, message, duration).show()
    }

    protected fun showSnackbar(message: String) {
        showSnackbar(message, Snackbar.LENGTH_SHORT)
    }

    protected fun showSnackbar(message: String, duration: Int) {
        val coordinatorLayout = activity?.findViewById<View>(io.caldeno.android.R.id.coordinator)

        Snackbar.make(coordinatorLayout!!, message, duration).show()
    }

    protected fun addFragment(fragment: Fragment, tag: String) {
        // Adds on top of the current content and records a back stack entry, so back removes it;
        // replaceFragment does neither.
        fragmentManager?.beginTransaction()?.add(io.caldeno.android.R.id.content_frame, fragment, tag)?.addToBackStack(null)?.commit()
    }

    override fun onStop() {
        super.onStop()

        if (autoHideKeyboard()) {
            hideKeyboard()
        }
    }

    private fun hideKeyboard() {
        try {
            // Exceptions here are caught and logged, such as the cast failing when no activity is
            // attached.
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(view?.rootView?.windowToken, 0)
        } catch (e: Exception) {
            Timber.e("error while hiding keyboard: %s", e.message)
        }
    }

    protected fun replaceFragment(fragment: Fragment, tag: String) {
        fragmentManager?.beginTransaction()?.replace(io.caldeno.android.R.id.content_frame, fragment, tag)?.commit()
    }

    protected fun onClick(v: View): Observable<Any> {
        // debounce emits a click only after 300 ms without another, so two taps 100 ms apart yield
        // one event, delivered on the main thread.
        return RxView.clicks(v)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
    }

    protected fun isResumedState(): Boolean {
        // Checks the host activity's lifecycle, not this fragment's, and needs an attached
        // activity.
        return activity!!.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }
}

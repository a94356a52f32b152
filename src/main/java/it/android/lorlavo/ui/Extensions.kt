/*
 * Kotlin extension helpers shared by screens: showing and hiding a ProgressBar with the progress
 * id in an activity's or fragment's layout, wiring EditText and View listeners, subscribing to
 * Flowables, turning API lambdas into Flowables through ApiCallUtils, loading avatars, and
 * mirroring a Form's validity onto a TextInputLayout. The Any-typed variants check at runtime
 * whether the receiver is an Activity or a Fragment, and ignore any other receiver.
 */
package it.android.lorlavo.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.lorlavo.sdk.caldeno.core.models.Form
import com.lorlavo.sdk.caldeno.core.results.BooleanValue
import com.lorlavo.sdk.caldeno.core.results.Result
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.view.RxView
import com.stripe.android.payments.R

import io.caldeno.android.gone
import io.caldeno.android.visible
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

fun Fragment.showProgress() {
    // Does nothing when the fragment has no view yet or its view is gone, or when its layout has
    // no view with the progress id.
    view?.findViewById<ProgressBar>(R.id.progress)?.visible()
}

fun Fragment.hideProgress() {
    view?.findViewById<ProgressBar>(R.id.progress)?.gone()
}

fun AppCompatActivity.showProgress() {
    findViewById<ProgressBar>(R.id.progress)?.visible()
}

fun AppCompatActivity.hideProgress() {
    findViewById<ProgressBar>(R.id.progress)?.gone()
}

@JvmName("showProgressOf") // same JVM signature as Any.showProgress()
fun showProgress(context: Any) = context.showProgress()

@JvmName("hideProgressOf")
fun hideProgress(context: Any) = context.hideProgress()

/**
 * For callers holding an untyped context. A receiver that is neither an Activity nor a Fragment,
 * or a view with that id that is not a ProgressBar, is silently ignored.
 */
fun Any.showProgress() {
    if (this is Activity) {
        val progress = this.findViewById<View>(R.id.progress)
        if (progress is ProgressBar) {
            progress.visible()
        }
    } else if (this is Fragment) {
        val progress = this.view?.findViewById<View>(R.id.progress)
        if (progress is ProgressBar) {
            progress.visible()
        }
    }
}

fun Any.hideProgress() {
    if (this is Activity) {
        val progress = this.findViewById<View>(R.id.progress)
        if (progress is ProgressBar) {
            // Unlike showing, hiding is posted through runOnUiThread, so it can be called from a
            // background thread such as an API callback.
            this.runOnUiThread { progress.gone() }
        }
    } else if (this is Fragment) {
        val progress = this.view?.findViewById<View>(R.id.progress)

        if (progress is ProgressBar) {
            // If the fragment is detached, activity is null and the bar stays visible.
            this.activity?.runOnUiThread { progress.gone() }
        }
    }
}

//events
fun EditText.onChange(closure: (value: String?) -> Unit) {
    // Only afterTextChanged is forwarded, once per edit, with the full current text. The closure
    // gets null only if the Editable is null.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            closure(s?.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Follows the ContextWrapper chain through baseContext until it reaches an Activity. For example,
 * a view inflated with a ContextThemeWrapper around an activity returns that activity on the
 * second step. A chain that ends in a context that is not a wrapper returns null.
 */
fun View.getActivityLoopingOnContext(): Activity? {
    var context: Context? = this.context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun EditText.onSubmit(block: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            block()
        }
        // Returns true for every action, so all editor actions are reported as handled even when
        // block is not run.
        true
    }
}

/**
 * Works like onSubmit for any IME action id, such as EditorInfo.IME_ACTION_SEARCH. Setting it
 * replaces any earlier editor action listener, including one set by onSubmit.
 */
fun EditText.on(actionId: Int, block: () -> Unit) {
    setOnEditorActionListener { _, action, _ ->
        if (action == actionId) {
            block()
        }
        true
    }
}

//rx
fun <T> AppBaseFragment.subscribe(flowable: Flowable<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
    // The Disposable goes to addSubscription. No scheduler is applied here, so both callbacks run
    // on whatever thread the flowable emits on.
    addSubscription(flowable.subscribe({ onSuccess(it) }, {onError(it)}))
}

//api
fun Activity.apiCall(api: () -> Result): Flowable<Result> {
    // Wraps the Kotlin lambda in the ApiCallUtils.Api interface and passes the activity along as
    // the context.
    return ApiCallUtils.apiCall(this, object : ApiCallUtils.Api {
        override fun call(): Result {
            return api()
        }
    })
}

fun Fragment.apiCall(api: () -> Result): Flowable<Result> {
    return ApiCallUtils.apiCall(this, object : ApiCallUtils.Api {
        override fun call(): Result {
            return api()
        }
    })
}

/**
 * The same wrapper for a context of unknown type. The Activity and Fragment overloads differ only
 * in the receiver they pass on.
 */
fun apiCall(context: Any, api: () -> Result): Flowable<Result> {
    return ApiCallUtils.apiCall(context, object : ApiCallUtils.Api {
        override fun call(): Result = api()
    })
}

fun boolApiCall(context: Any, api: () -> Result): Flowable<BooleanValue> {
    // The cast runs inside map, so a result that is not a BooleanValue reaches subscribers as a
    // ClassCastException through onError instead of being thrown here.
    return apiCall(context, api).map { it as BooleanValue }
}

fun Fragment.boolApiCall(api: () -> Result): Flowable<BooleanValue> {
    return apiCall (api).map {it as BooleanValue}
}

//image
fun ImageView.loadAvatar(url: String) {
    ImageUtils.setAvatar(this, url)
}

/**
 * The debounce runs block only after 250 ms pass with no further click. For example, three taps
 * 100 ms apart run it once, about 250 ms after the last tap.
 */
fun View.onClick(block: () -> Unit) {

    //prevent double click
    RxView.clicks(this).debounce(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe { block() }
}

fun TextInputLayout.handleError(form: Form) {
    this.handleError(form, true)
}

/**
 * A valid form clears the error. An invalid one shows form.getError() and, when requestFocus is
 * true, moves focus to this layout. The one-argument overload always requests focus.
 */
fun TextInputLayout.handleError(form: Form, requestFocus: Boolean) {
    if (form.isValid) {
        error = null
    } else {
        error = form.getError()
        if (requestFocus) {
            requestFocus()
        }
    }
}

package it.android.lorlavo.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import timber.log.Timber

/**
 * Shows the city of the signed-in user's location. init reloads the user, so callers run it on
 * resume to show a location changed elsewhere.
 */
class UserLocationTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(context, attrs) {

    fun init(activity: Activity) {
        ApiCallUtils.userApiCall(activity).subscribe({ text = it.uiCity() }, { Timber.e(it) })
    }
}

/*
 * Base upper activity that reports a non-empty screenName to analytics on each resume and offers
 * API helpers that hand this activity to ApiCallUtils. Unlike the fragment bases, it keeps no
 * subscription container.
 */
package it.android.lorlavo.ui

import com.lorlavo.sdk.caldeno.core.results.BooleanValue
import com.lorlavo.sdk.caldeno.core.results.Result

import io.caldeno.android.ui.UpperActivity
import io.reactivex.Flowable

import it.android.lorlavo.sdk.ImplAnalyticsManager
import it.android.lorlavo.ui.ApiCallUtils.Api

abstract class AppUpperActivity : UpperActivity() {

    override fun onResume() {
        super.onResume()
        if (screenName.isNotEmpty() ) {
            ImplAnalyticsManager().trackActivityScreen(this,screenName)
        }
    }

    protected fun apiCall(api: Api): Flowable<Result> {
        // This activity is passed directly as the context, so there is no !! check as in the
        // fragments.
        return ApiCallUtils.apiCall(this, api)
    }

    protected fun boolApiCall(api: Api): Flowable<BooleanValue> {
        return apiCall(api).map {
            it as BooleanValue
        }
    }

    protected open val screenName: String
        get() = ""
}

/*
 * Base activity that gives subclasses shortcuts to ApiCallUtils, passing the activity itself as
 * the context. On each resume it sends a screen view to analytics when the subclass supplies a
 * screen name.
 */
package it.android.lorlavo.ui

import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.caldeno.core.results.BooleanValue
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.User
import io.caldeno.android.ui.BaseActivity
import io.reactivex.Flowable
import it.android.lorlavo.App
import it.android.lorlavo.sdk.ImplAnalyticsManager

abstract class AppBaseActivity : BaseActivity() {
    fun isLoggedIn() : Boolean {
        return App.getUserState().isLogged
    }

    protected fun apiCall(api: ApiCallUtils.Api) : Flowable<Result> {
        return ApiCallUtils.apiCall(this, api)
    }

    protected fun boolApiCall(api: ApiCallUtils.Api) : Flowable<BooleanValue> {
        return apiCall(api).map {
            it as BooleanValue
        }
    }

    protected fun userApiCall(): Flowable<User> {
        return ApiCallUtils.apiCall(this, object : ApiCallUtils.Api {
            override fun call(): Result {
                return UserApi().user
            }
        }).map {
            it as User
        }
    }

    override fun onResume() {
        super.onResume()
        // The default empty name turns tracking off; subclasses override getScreenName to opt in.
        if (getScreenName().isNotEmpty()) {
            ImplAnalyticsManager().trackActivityScreen(this, getScreenName())
        }
    }

    protected open fun getScreenName(): String {
        return ""
    }
}

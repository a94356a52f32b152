/*
 * Base fragment that ties Rx subscriptions, EventBus registration and screen analytics to the
 * lifecycle, and wraps SDK calls as Flowables. Every subscription added through addSubscription is
 * disposed in onDestroy. Subclasses opt in to events and tracking by overriding registerForEvents
 * and getScreenName. The API helpers pass the host activity to ApiCallUtils and downcast each
 * Result to the expected model.
 */
package it.android.lorlavo.ui

import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.caldeno.core.results.BooleanValue
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.User

import io.caldeno.android.ui.BaseFragment
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import it.android.lorlavo.App
import it.android.lorlavo.sdk.ImplAnalyticsManager
import it.android.lorlavo.ui.ApiCallUtils.Api

import org.greenrobot.eventbus.EventBus

open class AppBaseFragment : BaseFragment() {

    private val compositeSubscription = CompositeDisposable()

    fun addSubscription(disposable: Disposable) {
        compositeSubscription.add(disposable)
    }

    protected fun isLoggedIn(): Boolean {
        return App.getUserState().isLogged
    }

    protected fun apiCall(api: Api): Flowable<Result> {
        // The !! throws if the fragment is not attached to an activity, so call this only while
        // attached.
        return ApiCallUtils.apiCall(activity!!, api)
    }

    protected fun userApiCall(): Flowable<User> {
        return ApiCallUtils.apiCall(activity!!,object: Api {
            override fun call(): Result = UserApi().user
        }).map {
            // A Result of any other type fails this cast, and map turns the failure into an error
            // on the returned Flowable.
            it as User
        }
    }

    protected fun userFullApiCall(): Flowable<User> {
        return ApiCallUtils.apiCall(activity!!,object: Api {
            override fun call(): Result = UserApi().meSettings
        }).map {
            it as User
        }
    }

    fun boolApiCall(api: Api): Flowable<BooleanValue> {
        return apiCall(api).map {
            it as BooleanValue
        }
    }

    protected fun showLoading() {
        showProgress(this)
    }

    protected fun hideLoading() {
        hideProgress(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration happens here and removal in onStop, so registerForEvents must return the
        // same value at both points to keep the two calls paired.
        if (this.registerForEvents()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty name, which is the default, skips tracking.
        if (this.getScreenName().isNotEmpty()) {
            ImplAnalyticsManager().trackFragmentScreen(this, this.getScreenName())
        }
    }

    override fun onStop() {
        super.onStop()
        if (this.registerForEvents()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        compositeSubscription.clear()
        super.onDestroy()
    }

    protected open fun getScreenName(): String {
        return ""
    }

    protected open fun registerForEvents(): Boolean {
        return false
    }
}

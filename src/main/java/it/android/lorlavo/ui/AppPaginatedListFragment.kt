/*
 * Paginated counterpart of AppListFragment with the same subscription disposal, keyboard setting,
 * API helpers and resume-time screen tracking, plus a fixed page size. Subscriptions added through
 * addSubscription are cleared before the superclass teardown in onDestroy.
 */
package it.android.lorlavo.ui

import com.lorlavo.sdk.caldeno.core.results.BooleanValue
import com.lorlavo.sdk.caldeno.core.results.Result

import io.caldeno.android.ui.PaginatedListFragment
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import it.android.lorlavo.sdk.ImplAnalyticsManager
import it.android.lorlavo.ui.ApiCallUtils.Api

abstract class AppPaginatedListFragment<T> : PaginatedListFragment<T>() {

    private val compositeSubscription = CompositeDisposable()
    fun addSubscription(disposable: Disposable) {
        compositeSubscription.add(disposable)
    }

    override fun itemsPerPage(): Int {
        // Every subclass gets a page size of 20 items unless it overrides this again.
        return 20
    }

    override fun autoHideKeyboard(): Boolean {
        return false
    }

    protected fun apiCall(api: Api): Flowable<Result> {
        return ApiCallUtils.apiCall(activity!!, api)
    }

    protected fun boolApiCall(api: Api): Flowable<BooleanValue> {
        return apiCall(api).map {
            // Any other Result type fails this cast and surfaces as an error on the returned
            // Flowable.
            it as BooleanValue
        }
    }

    override fun onResume() {
        super.onResume()
        if (screenName.isNotEmpty()) {
            ImplAnalyticsManager().trackFragmentScreen(this,screenName)
        }
    }

    override fun onDestroy() {
        compositeSubscription.clear()
        super.onDestroy()
    }


    protected open val screenName:String
        get() {
            return ""
        }
}

/*
 * Base modal activity that disposes every subscription added via addSubscription when it is
 * destroyed, and reports its screen to analytics on each resume when a subclass supplies a
 * non-empty screenName.
 */
package it.android.lorlavo.ui

import io.caldeno.android.ui.ModalActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import it.android.lorlavo.sdk.ImplAnalyticsManager

abstract class AppBaseModalActivity : ModalActivity() {
    private val compositeSubscription = CompositeDisposable()
    fun addSubscription(disposable: Disposable) {
        compositeSubscription.add(disposable)
    }

    override fun onResume() {
        super.onResume()
        if (screenName.isNotEmpty()) {
            ImplAnalyticsManager().trackActivityScreen(this,screenName)
        }
    }

    protected open val screenName: String
        protected get() = ""

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are cleared after super.onDestroy here, whereas the fragment bases clear
        // them first.
        compositeSubscription.clear()
    }
}

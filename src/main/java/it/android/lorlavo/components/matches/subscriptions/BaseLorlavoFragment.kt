package it.android.lorlavo.components.matches.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.jakewharton.rxbinding2.widget.RxTextView

import io.caldeno.android.gone
import io.caldeno.android.visible
import io.caldeno.android.ui.FragmentVisibleOnViewPager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseFragment

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_base_user_list.*

import timber.log.Timber

/**
 * Subclasses supply loadUsers, which receives each settled search text.
 */
abstract class BaseLorlavoFragment : AppBaseFragment(), FragmentVisibleOnViewPager {

    private var subscriber: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_user_list, null, false)
    }

    abstract fun loadUsers(query: String)

    override fun onVisibleInViewPager() {
        // Nothing is subscribed until the fragment is resumed, so the search view exists before it
        // is used.
        if(!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        constraintLayout4.gone()
        search.visible()

        // Reload the user list whenever the search text settles
        subscriber = RxTextView.afterTextChangeEvents(search)
                .observeOn(AndroidSchedulers.mainThread())
                .map { "${it.editable()}" }
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    loadUsers(it)
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Disposing on stop means text changes no longer trigger loads once the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        if(subscriber != null && subscriber?.isDisposed == false) {
            subscriber?.dispose()
        }
    }

}

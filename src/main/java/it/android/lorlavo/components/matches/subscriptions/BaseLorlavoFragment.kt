/*
 * Shared base for fragments that show a search box above a user list and pass each settled query
 * to a subclass's loadUsers. When the fragment becomes visible in a ViewPager while resumed, it
 * binds the inflated view, hides one layout and shows the search field. It then subscribes to the
 * search field's text changes. onStop disposes that subscription, and the next visibility call
 * creates a new one.
 */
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

import it.android.lorlavo.databinding.FragmentBaseUserListBinding

import timber.log.Timber

abstract class BaseLorlavoFragment : AppBaseFragment(), FragmentVisibleOnViewPager {

    private var subscriber: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_user_list, null, false)
    }

    abstract fun loadUsers(query: String)

    override fun onVisibleInViewPager() {
        // Only a resumed fragment has a view to bind and should start listening, so calls made
        // before that state are ignored.
        if(!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        val binding = FragmentBaseUserListBinding.bind(requireView())
        binding.constraintLayout4.gone()
        binding.search.visible()

        // Reload the user list whenever the search text settles
        subscriber?.dispose()
        // Each text change is turned into a string, repeats are dropped, and then the result is
        // debounced for 500 ms. Typing a then b within that window gives a single loadUsers("ab").
        // RxTextView also emits the current text on subscribe, so an initial load with the
        // existing text follows.
        subscriber = RxTextView.afterTextChangeEvents(binding.search)
                .observeOn(AndroidSchedulers.mainThread())
                .map { "${it.editable()}" }
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadUsers(it)
                }, {
                    Timber.e(it)
                })
    }

    override fun onStop() {
        super.onStop()
        // Disposing here stops loads while the fragment is stopped; onVisibleInViewPager
        // subscribes again later.
        if(subscriber != null && subscriber?.isDisposed == false) {
            subscriber?.dispose()
        }
    }

}

/*
 * Runs the search screen. It starts with OnboardSearchFragment and swaps in a
 * SearchResultsFragment for the query, either after typing pauses or when the keyboard search
 * action fires. The text subscription is created in onStart and disposed in onStop, so it exists
 * only between those calls. Both paths build results through getSearchFragment, which subclasses
 * can override.
 */
package it.android.lorlavo.components.search

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppUpperActivity
import it.android.lorlavo.ui.on
import java.util.concurrent.TimeUnit
import timber.log.Timber

open class SearchActivity : AppUpperActivity() {

    override fun getFragment(): Fragment {
        return OnboardSearchFragment()
    }

    /**
     * This is the single hook used by both the typing path and the keyboard search path.
     */
    protected open fun getSearchFragment(text: String): SearchResultsFragment {
        return SearchResultsFragment.newInstanceForSearch(text)
    }

    private var subscriber: Disposable? = null

    override fun onStart() {
        super.onStart()

        // The text is mapped to a string, empty text is dropped, and only text unchanged for 450
        // ms passes; a value equal to the previous one is skipped. For example, typing "a", "ab"
        // quickly gives one search for "ab", and clearing the field leaves the current results in
        // place.
        subscriber = RxTextView.textChanges(findViewById(R.id.query))
                .observeOn(AndroidSchedulers.mainThread())
                .map { s -> s.toString() }
                .filter { s -> s.isNotEmpty() }
                .debounce(450, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe({ s ->
                    supportFragmentManager.beginTransaction().replace(R.id.content_frame,
                            getSearchFragment(s), "SearchResultsFragment::Search").commit()
                }, { throwable ->
                    Timber.e(throwable)
                })

        // The keyboard search action submits the current text at once, with no debounce, empty
        // check or duplicate check, so it can reload the same query or search for empty text.
        findViewById<EditText>(R.id.query).on(EditorInfo.IME_ACTION_SEARCH) {
            supportFragmentManager.beginTransaction().replace(R.id.content_frame,
                    getSearchFragment(findViewById<EditText>(R.id.query).text.toString()),
                    "SearchResultsFragment::Search").commit()
        }
    }

    override fun onStop() {
        super.onStop()

        // Each onStart assigns a new disposable, so the one from the last start is the one
        // released here.
        if (subscriber?.isDisposed == false) {
            subscriber?.dispose()
        }
    }

    override fun getActivityTitle(): Int {
        return R.string.app_name
    }

    override fun getLayout(): Int {
        return R.layout.activity_search
    }

    override fun getNavigationIcon(): Int {
        return R.drawable.ic_back_dark
    }

    override val screenName: String get() {
        return "search"
    }

    companion object Factory {
        /**
         * This always launches SearchActivity itself, not a subclass.
         */
        fun start(a: Activity) {
            a.startActivity(Intent(a, SearchActivity::class.java))
        }
    }
}

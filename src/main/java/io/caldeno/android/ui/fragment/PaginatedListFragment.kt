/*
 * Pages a list fragment: a scroll listener watches for the last item coming into view and pushes
 * the next page number into `selectSubject`. That stream is debounced, filtered against an
 * in-flight load and the current page, and then stored in `page` before `loadData()` runs.
 * `handleItems` appends each page, and a short page marks the end so scrolling stops asking.
 * `clearItems` resets `page` and the end flag so the list can page again from the start.
 */
package io.caldeno.android.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class PaginatedListFragment<T> : ListFragment<T>() {

    /**
     * Only this class sets it; it starts at 1 and is raised by each accepted page request.
     */
    protected var page = 1
        private set

    /**
     * Once true, scrolling to the end sends no more page requests until `clearItems` resets it.
     */
    protected var allDataHasBeenLoaded = false

    /**
     * `handleItems` takes any page holding fewer items than this as the final page.
     */
    protected open fun itemsPerPage(): Int {
        return 20
    }

    override fun clearItems() {
        super.clearItems()
        page = 1
        allDataHasBeenLoaded = false
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        super.configureRecyclerView(recyclerView)

        // The layout manager must already be a `LinearLayoutManager` when this runs, because the
        // visible-position lookups below depend on it.
        if (recyclerView.layoutManager !is LinearLayoutManager)
            throw Exception("Can't handle pagination of non LinearLayoutManager.")

        val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var visibleItemCount: Int = 0
            private var totalItemCount: Int = 0
            private var pastVisibleItems: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                val manager = recyclerView.layoutManager

                if (manager !is LinearLayoutManager) return

                // Only react to scrolling towards the end of the list
                if (dy < 0 && !manager.reverseLayout) {
                    Timber.i("dy < 0 => deny!")
                    return
                } else if (dy > 0 && manager.reverseLayout) {
                    Timber.i("dy > 0 => deny!")
                    return
                }

                // Example: with 20 items loaded, the first visible item at position 12 and 8
                // children shown, 8 + 12 >= 20 fires a request for `page + 1`.
                visibleItemCount = mLayoutManager.childCount
                totalItemCount = mLayoutManager.itemCount
                pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()

                // The check can fire on every scroll event near the end, so repeated requests rely
                // on the debounce and filters in `init`.
                if (visibleItemCount + pastVisibleItems >= totalItemCount && !allDataHasBeenLoaded)
                    selectSubject.onNext(page + 1)
            }
        })
    }

    override fun handleItems(data: Iterable<T>) {
        adapter.removeLoader()
        // The insert starts at the old adapter count, taken after the loader row is removed, so
        // the notified range matches the rows just added.
        val start = adapter.itemCount
        items.addAll(data)
        adapter.notifyItemRangeInserted(start, data.count())
        // Example: with 20 items per page, a page of 7 sets the flag, while a page of exactly 20
        // leaves paging open.
        if (data.count() < itemsPerPage())
            allDataHasBeenLoaded = true
    }

    /**
     * Declared above `init` because property initializers and `init` blocks run in source order,
     * so the subject exists before the subscription is made.
     */
    internal var selectSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Debounce passes only the last value after 200 ms without scrolling. Requests made while
     * loading are dropped, and so is a request for the page already current. Debounce emits off the
     * main thread, so results switch back before touching the adapter.
     */
    init {
        // Debounced page requests, ignored while a load is still running
        selectSubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter({ _ -> !isLoadingData })
                .filter { it != page }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Int> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(integer: Int) {
                        // `page` is set before loading so the `it != page` filter drops any
                        // repeated request for the page now loading.
                        page = integer
                        adapter.addLoader()
                        loadData()
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
    }

}

package io.caldeno.android.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.caldeno.android.gone
import io.caldeno.android.visible
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Adds paging to ListFragment. Scrolling to the end pushes the next page number into
 * selectSubject, whose subscriber sets page and calls loadData.
 */
abstract class PaginatedListFragment<T> : ListFragment<T>() {

  /**
   * Set once a page returns fewer items than a full page.
   * This is used to prevent spamming the update feed, since we know there is no additional data
   */
  protected var allDataHasBeenLoaded = false

  /**
   * The page currently being loaded; starts at 1
   */
  protected var page = 1
    private set

  /**
   * The subscriber to this subject will load the next page
   */
  internal val selectSubject = PublishSubject.create<Int>()

  override fun loading() {
    // Page 1 uses the base full-screen loading state. Later pages keep the current items and show
    // only the footer progress.
    if (page <= 1) {
      super.loading()
      return
    }

    val adapter = rv.adapter
    adapter?.let {
      rv.smoothScrollToPosition(adapter.itemCount)
    }

    visible(progressNextPage)
  }

  override fun loaded() {
    if (page <= 1) {
      super.loaded()
      return
    }

    gone(progressNextPage)
  }

  init {
    // throttleFirst passes only the first request in each 500 ms, since onScrolled fires many
    // times. Requests made while any page is loading (progress or progressNextPage shown) are
    // dropped, as a new load cancels the one running. A page number equal to the page currently
    // set is dropped.
    selectSubject
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .filter { !isLoadingData() && progressNextPage.visibility != View.VISIBLE }
        .observeOn(AndroidSchedulers.mainThread())
        .filter {
          // Data not required before the fragment has been created
          lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && it != page
        }
        .subscribe(object: Observer<Int> {
          override fun onSubscribe(d: Disposable) {
          }

          override fun onNext(t: Int) {
            // page is set before loadData so the page checks in loading() and loaded() see the
            // page being requested.
            page = t
            loadData()
          }

          override fun onError(e: Throwable) {
          }

          override fun onComplete() {
          }

        })
  }

  override fun clearItems() {
    super.clearItems()

    page = 1
    allDataHasBeenLoaded = false
  }

  override fun configureRecyclerView(recyclerView: RecyclerView) {
    super.configureRecyclerView(recyclerView)

    // The scroll listener reads positions from LinearLayoutManager, so other layout managers are
    // rejected when the view is configured.
    if (recyclerView.layoutManager !is LinearLayoutManager)
      throw Exception("Can't handle pagination of non LinearLayoutManager.")

    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      private val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager

      private var visibleItemCount: Int = 0
      private var totalItemCount: Int = 0
      private var pastVisibleItems: Int = 0

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        (recyclerView.layoutManager as? LinearLayoutManager)?.let { lm ->
          if (dy < 0 && !lm.reverseLayout) {
            Timber.i("dy < 0 => deny!")
            return
          }

          if (dy > 0 && lm.reverseLayout) {
            Timber.i("dy > 0 => deny!")
            return
          }
        } ?: return

        visibleItemCount = mLayoutManager.childCount
        totalItemCount = mLayoutManager.itemCount
        pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()


        // If the last items are on screen, load the next page.
        if (visibleItemCount + pastVisibleItems >= totalItemCount && !allDataHasBeenLoaded) {
          selectSubject.onNext(page + 1)
        }
      }
    })
  }

  override fun handleItems(data: Iterable<T>) {
    // Hide the progress next page
    val lastPos = adapter.itemCount
    items.addAll(data)
    gone(progressNextPage)
    adapter.notifyItemRangeInserted(lastPos, data.count())

    // A short page marks the end: 12 items with a page size of 20 stops further requests. A full
    // last page leaves the flag unset.
    if (data.count() < itemsPerPage())
      allDataHasBeenLoaded = true

    if (lastPos > 0)
      adapter.notifyItemRangeChanged(lastPos - 1, lastPos)
  }

  /**
   * Page size used to detect the last page.
   */
  protected open fun itemsPerPage() = 20
}

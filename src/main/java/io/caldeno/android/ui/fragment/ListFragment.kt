/*
 * Base fragment that fetches a list from an RxJava stream and shows it in a RecyclerView, along
 * with a progress bar, an empty view and an optional floating button. onCreateView builds the
 * views and asks the subclass for an adapter over the shared items list. Loading starts the first
 * time the fragment becomes visible in a pager, or when it resumes while visible. loadData
 * subscribes on an IO thread and delivers on the main thread. Each emission replaces the items,
 * then the adapter is updated either wholesale or through a DiffUtil pass. The
 * dataLoadedAtLeastOnce flag decides between a first load and a later reload or refresh.
 */
package io.caldeno.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.caldeno.android.R
import io.caldeno.android.gone
import io.caldeno.android.visible
import io.caldeno.android.ui.BaseFragment
import io.caldeno.android.ui.FragmentVisibleOnViewPager
import io.caldeno.android.ui.adapter.ListAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

abstract class ListFragment<T> : BaseFragment(), FragmentVisibleOnViewPager {

    /**
     * Built in setupRecyclerView from getAdapter, so reading it before onCreateView throws.
     */
    internal lateinit var adapter: ListAdapter<T>
    private lateinit var rv: RecyclerView
    private lateinit var fab: FloatingActionButton
    private lateinit var empty: View
    private lateinit var progress: ProgressBar
    /**
     * When true, handleItems diffs the old and new lists through areItemsTheSame and
     * areContentsTheSame instead of redrawing every row.
     */
    var useDiff: Boolean = false
    /**
     * Set on every load attempt and cleared again when a load fails, so the next resume or pager
     * visibility retries a first load.
     */
    private var dataLoadedAtLeastOnce = false
    private var dataDisposable: Disposable? = null

    /**
     * The same list instance is handed to the adapter, so handleItems changes it in place rather
     * than reassigning it.
     */
    internal var items: ArrayList<T> = arrayListOf()

    var itemCallback: DiffUtil.ItemCallback<T>? = null

    protected open fun getEmptyText(): String = getString(R.string.no_data)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each created instance starts with a fresh empty list before the adapter wraps it.
        items = arrayListOf()
    }

    override fun onVisibleInViewPager() {
        if (dataLoadedAtLeastOnce) {
            if (reloadOnResume()) reload() else {
                Timber.v("Not re-loading data onVisibleInViewPager")
                setUiVisibilityStates()
            }
        } else {
            dataLoadedAtLeastOnce = true
            Timber.v("Loading data onVisibleInViewPager")
            loadData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(R.layout.fragment_list, container, false)
        setupProgressBar(root)
        setupEmptyView(root)
        setupRecyclerView(root)
        setupFab(root)

        return root
    }

    override fun onResume() {
        super.onResume()

        if (dataLoadedAtLeastOnce) {
            if (reloadOnResume()) reload() else setUiVisibilityStates()
        } else {
            // A fragment not yet shown to the user skips its first load here and waits for
            // onVisibleInViewPager.
            if (!this.userVisibleHint)
                return

            Timber.v("Loading data onResume")
            loadData()
        }
    }

    override fun onDestroy() {
        // Stops delivery from a pending load, so no callback touches the views once the fragment
        // is destroyed.
        dataDisposable?.dispose()
        dataDisposable = null
        super.onDestroy()
    }

    abstract fun retrieveData(): Flowable<Iterable<T>>

    abstract fun getAdapter(items: ArrayList<T>): ListAdapter<T>

    protected open fun reloadOnResume(): Boolean = false

    protected open fun reload() {
        clearItems()
        loadData()
    }

    private fun setUiVisibilityStates() {
        progress.gone()

        // Counts the adapter's rows, which can include the loader footer, whereas
        // setViewsVisibility checks only items.
        if (adapter.itemCount > 0) {
            empty.gone()
            rv.visible()
        } else {
            empty.visible()
            rv.gone()
        }
    }

    private fun setupEmptyView(rootView: View) {
        empty = rootView.findViewById(R.id.empty)
        if (empty is TextView) {
            (empty as TextView).text = getEmptyText()
        }
    }

    private fun setupProgressBar(rootView: View) {
        progress = rootView.findViewById(R.id.pb)
    }

    protected open fun setupRecyclerView(rootView: View) {
        rv = rootView.findViewById(R.id.rv)
        adapter = getAdapter(items)

        rv.layoutManager = layoutManager()
        rv.adapter = adapter

        configureRecyclerView(rv)
    }

    private fun setupFab(rootView: View) {
        fab = rootView.findViewById(R.id.fab)

        if (useFab()) {
            fab.visible()

            // Subclasses that turn on the button should also override getFabIcon to supply a
            // drawable.
            fab.setImageDrawable(ContextCompat.getDrawable(requireActivity(), getFabIcon()))
            fab.setOnClickListener { onFabClick() }
        }
    }

    protected open fun useFab(): Boolean = false

    protected open fun getFabIcon(): Int = 0

    protected open fun layoutManager(): RecyclerView.LayoutManager {
        // One column gives a vertical list; any other count, such as 3, gives a grid with that
        // many spans.
        return when (getColumnsCount()) {
            1 -> LinearLayoutManager(activity)
            else -> GridLayoutManager(activity, getColumnsCount())
        }
    }

    protected open fun configureRecyclerView(recyclerView: RecyclerView) {
    }

    protected open fun getColumnsCount(): Int = 1

    private fun loading() {
        progress.visible()
        empty.gone()
    }

    /**
     * The progress bar is hidden only on completion or error, so a stream that emits without
     * completing keeps this true.
     */
    internal fun isLoadingData() = (progress.visibility == View.VISIBLE)

    private fun loaded() {
        progress.gone()
    }

    protected open fun clearItems() {
        items.clear()
        adapter.notifyDataSetChanged()
    }

    protected fun loadData() {
        dataLoadedAtLeastOnce = true

        loading()

        // Only the latest subscription may write to items, so any earlier one that is still
        // running is cancelled first.
        dataDisposable?.dispose()
        dataDisposable = retrieveData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                loaded()
            }
            .doOnError {
                loaded()
            }
            .subscribe({
                // Runs once per emission, and each run replaces the whole list.
                handleItems(it)
                setViewsVisibility()
            }, {
                // On error the flag is cleared, which lets the next visibility or resume try a
                // first load again.
                dataLoadedAtLeastOnce = false
                Timber.e(it)
                onDataLoadError()
            })
    }

    protected open fun onDataLoadError() {}

    protected open fun handleItems(data: Iterable<T>) {
        if (useDiff) {
            val oldSize = items.size
            val newSize = data.count()
            // Alias of items, read by the diff callback; the list is cleared only after
            // calculateDiff has returned its result.
            val oldList = items

            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldSize

                override fun getNewListSize() = newSize

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    areContentsTheSame(
                        oldList[oldItemPosition],
                        data.elementAt(newItemPosition)
                    )

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    areItemsTheSame(
                        oldList[oldItemPosition],
                        data.elementAt(newItemPosition)
                    )

            })
            items.clear()
            items.addAll(data)
            // Sends the insert, remove, move and change notifications computed above to the
            // adapter.
            result.dispatchUpdatesTo(adapter)
        } else {
            items.clear()
            items.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setViewsVisibility() {
        if (items.isEmpty()) {
            empty.visible()
            rv.gone()
        } else {
            empty.gone()
            rv.visible()
        }
    }

    protected fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    protected fun notifyItemChanged(item: T) {
        // Uses the index of the first equal item; indexOf gives -1 when there is none.
        adapter.notifyItemChanged(items.indexOf(item))
    }

    protected fun notifyItemRemoved(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    protected fun notifyItemRemoved(item: T) {
        adapter.notifyItemRemoved(items.indexOf(item))
    }

    /**
     * Both defaults return false, so with useDiff on and no overrides, every old row is removed
     * and every new row is inserted.
     */
    protected open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false

    protected open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = false

    protected open fun onFabClick() {}
}

/*
 * Loads a list of items of type T through an Rx Flowable and shows them in a RecyclerView, with a
 * progress bar, an empty view and an optional floating action button. onCreateView binds the views
 * and builds the adapter over the shared items list. onResume, or onVisibleInViewPager when the
 * fragment sits in a view pager, starts the first load; later calls only refresh view visibility
 * unless reloadOnResume returns true. loadData runs retrieveData on the IO scheduler and hands
 * each emission, on the main thread, to handleItems, which replaces items and notifies the
 * adapter. The views must be bound before any load starts, since loading() and handleItems touch
 * them.
 */
package io.caldeno.android.ui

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
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * A [BaseFragment] used for displaying a list of items of type [T],
 * including basic functionality such as data loading, display loading state,
 * RecyclerView usage, etc.
 */
abstract class ListFragment<T> : BaseFragment(), FragmentVisibleOnViewPager {

    internal lateinit var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    /**
     * The adapter is built over this exact list instance, so after setupRecyclerView it must only
     * be changed in place; onCreate's fresh list is assigned before onCreateView hands it to
     * getAdapter.
     */
    internal var items = ArrayList<T>()
    protected lateinit var empty: View
    protected lateinit var progress: ProgressBar
    protected lateinit var progressNextPage: ProgressBar
    protected lateinit var rv: RecyclerView

    private lateinit var fab: FloatingActionButton
    private var loader = PublishSubject.create<Any>()
    /**
     * Holds the current load's subscription, so loadData can cancel the previous one and
     * onDestroyView can end it with the view.
     */
    private var disposable: Disposable? = null

    /**
     * Set at the start of each load and cleared on a load error or when a still-running load is
     * disposed with the view, so the next resume or visibility call loads in full instead of only
     * updating visibility.
     */
    private var dataLoadedAtLeastOnce = false

    protected open fun getEmptyText(): String = getString(R.string.no_data)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items = ArrayList()
    }

    var isVisibleOnViewPager = false

    /**
     * Mirrors onResume's decision for view pager pages and also records that the page has been
     * shown.
     */
    override fun onVisibleInViewPager() {
        isVisibleOnViewPager = true
        if (dataLoadedAtLeastOnce) {
            if (reloadOnResume()) {
                Timber.v("[onVisibleInViewPager]: reloading on resume")
                reload()
            } else {
                Timber.v("Not re-loading data onVisibleInViewPager")
                setUiVisibilityStates()
            }
        } else {
            Timber.v("Loading data onVisibleInViewPager")
            loadData()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_list, container, false)

        setupProgressBar(rootView)
        setupEmptyView(rootView)
        setupRecyclerView(rootView)
        setupFab(rootView)

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // skip when fragment is inside view pager (onVisibleInViewPager is called instead)
        if (isInViewPagerContext) {
            return
        }

        // skip when not visible to the user...
        @Suppress("DEPRECATION")
        if (!userVisibleHint) {
            return
        }

        if (dataLoadedAtLeastOnce) {
            if (reloadOnResume()) {
                Timber.v("[onResume]: reloading on resume")
                reload()
            } else {
                setUiVisibilityStates()
            }
        } else {
            Timber.v("Loading data onResume")
            loadData()
        }
    }

    override fun onDestroyView() {
        // The flag is only cleared when the subscription was still live, so a load cut short by
        // view destruction is repeated on the next resume.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                dataLoadedAtLeastOnce = false
            }
        }
        disposable = null
        super.onDestroyView()
    }

    protected open fun reload() {
        clearItems()
        loadData()
    }

    /**
     * Unlike setViewsVisibility, this also hides the progress bar and reads the adapter's count
     * rather than items, for the case where no new load runs.
     */
    private fun setUiVisibilityStates() {
        progress.gone()

        if (!showEmptyState()) {
            return
        }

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
        (empty as? TextView)?.text = getEmptyText()
    }

    private fun setupProgressBar(rootView: View) {
        progress = rootView.findViewById(R.id.pb)
        progressNextPage = rootView.findViewById(R.id.pb_next_page)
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
            fab.setImageDrawable(ContextCompat.getDrawable(requireActivity(), getFabIcon()))
            fab.setOnClickListener { onFabClick() }
        }
    }

    /**
     * A count of 1 gives a vertical list; for example, 3 gives a grid with three columns.
     */
    protected open fun layoutManager(): RecyclerView.LayoutManager =
            if (getColumnsCount() == 1) LinearLayoutManager(activity)
            else GridLayoutManager(activity, getColumnsCount())


    abstract fun getAdapter(items: ArrayList<T>): RecyclerView.Adapter<RecyclerView.ViewHolder>

    abstract fun retrieveData(): Flowable<Iterable<T>>

    protected open fun loading() {
        progress.visible()
        empty.gone()
    }

    /**
     * True from loading() until loaded() runs on completion or error; subclasses that override
     * those two change what this reports.
     */
    internal fun isLoadingData() = progress.visibility == View.VISIBLE

    protected open fun loaded() {
        progress.gone()
    }


    protected open fun clearItems() {
        items.clear()
        adapter.notifyDataSetChanged()
    }

    protected fun loadData() {
        dataLoadedAtLeastOnce = true

        loading()

        // The completion and error hooks follow observeOn, so loaded() runs on the main thread;
        // the progress bar stays shown across emissions until the stream ends.
        val flowable = retrieveData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { loaded() }
                .doOnError { loaded() }

        // Disposing first keeps an earlier stream from writing into items after a reload.
        disposable?.dispose()
        disposable = flowable
            .subscribe({
            handleItems(it)
            setViewsVisibility()
        },
                {
                    // A failed load counts as never loaded, so the next resume or page visibility
                    // retries it.
                    dataLoadedAtLeastOnce = false
                    Timber.e(it)
                    onDataLoadError()
                })
    }

    /**
     * Selects the DiffUtil path in handleItems. With the default callbacks, which always return
     * false, every item counts as different: 3 old and 2 new items give 3 removals and 2
     * insertions.
     */
    var useDiff = false

    var itemCallback: DiffUtil.ItemCallback<T>? = null

    protected open fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return false
    }

    protected open fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return false
    }

    protected open fun handleItems(data: Iterable<T>) {

        if (useDiff) {
            // Sizes are captured and the diff is computed before clear and addAll, because oldData
            // is the same list as items. elementAt on a non-List Iterable walks from the start on
            // each call.
            val size = items.size
            val count = data.count()

            val oldData = items
            val result = DiffUtil.calculateDiff(object:DiffUtil.Callback(){
                override fun getOldListSize(): Int {
                    return size
                }

                override fun getNewListSize(): Int {
                    return count
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return this@ListFragment.areContentsTheSame(oldData[oldItemPosition], data.elementAt(newItemPosition))
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return this@ListFragment.areItemsTheSame(oldData[oldItemPosition], data.elementAt(newItemPosition))
                }

            })

            items.clear()
            items.addAll(data)
            // Updates are dispatched only after items holds the new contents, so the adapter binds
            // the new data when notified.
            result.dispatchUpdatesTo(adapter)
        } else {
            items.clear()
            items.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setViewsVisibility() {
        if (!showEmptyState()) {
            return
        }

        if (items.isEmpty()) {
            empty.visible()
            rv.gone()
        } else {
            empty.gone()
            rv.visible()
        }
    }

    protected open fun configureRecyclerView(recyclerView: RecyclerView) {
    }

    fun notifyItemChanged(position: Int) = adapter.notifyItemChanged(position)

    /**
     * Finds the position with equals and takes the first match; an item not in the list yields -1,
     * which is passed on unchanged.
     */
    fun notifyItemChanged(item: T) = adapter.notifyItemChanged(items.indexOf(item))

    protected fun notifyItemRemoved(position: Int) = adapter.notifyItemRemoved(position)

    protected fun notifyItemRemoved(item: T) = adapter.notifyItemRemoved(items.indexOf(item))

    /**
     * Only read when useFab returns true; setupFab turns it into the button's drawable.
     */
    protected open fun getFabIcon() = 0

    protected open fun onFabClick() {
    }

    protected open fun getColumnsCount() = 1

    protected open fun onDataLoadError() {
    }

    protected open fun useFab() = false

    /**
     * Returning false leaves the empty view and RecyclerView visibility untouched by both
     * visibility helpers.
     */
    protected open fun showEmptyState() = true

    /**
     * When true, every resume or page visibility after the first load clears the items and loads
     * them again.
     */
    protected open fun reloadOnResume() = false
}

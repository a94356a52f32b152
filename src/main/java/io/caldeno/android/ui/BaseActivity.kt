/*
 * Base activity that inflates a subclass layout, installs an optional toolbar as the action bar,
 * sets the title, and can wire a ViewPager to tabs. After setupTabLayout runs, the adapter caches
 * each instantiated page fragment and creates a PublishSubject for its position. A tab selection,
 * or the selected fragment resuming, pushes true into that subject. After throttling, the subject
 * calls onVisibleInViewPager on fragments that implement FragmentVisibleOnViewPager. Subclasses
 * must call setupTabLayout themselves for pagerAdapter to exist.
 */
package io.caldeno.android.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.caldeno.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import java.util.concurrent.TimeUnit
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Pages keyed by adapter position and filled in instantiateItem; getFragmentAt reuses an entry
     * before asking getFragmentForPage for a new one.
     */
    val fragments = HashMap<Int, Fragment>()
    /**
     * One subject per instantiated page position; each instantiateItem replaces the subject for
     * that position with a fresh one and subscription.
     */
    private val publishSubjects = HashMap<Int, PublishSubject<Boolean>>()

    protected var toolbar: Toolbar? = null

    /**
     * Assigned only by setupTabLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: FragmentPagerAdapter
        private set

    internal val tabLayout: TabLayout?
        get() = findViewById(R.id.tabs)

    /**
     * A string resource id; 0 means no resource title, so getActivityTitleAsString is tried
     * instead.
     */
    protected open fun getActivityTitle(): Int = 0

    protected open fun getActivityTitleAsString(): String = ""

    protected abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set first, since setToolbar and subclasses look views up with
        // findViewById.
        setContentView(getLayout())

        setToolbar()

        Timber.v("onContentViewSet")
        // Runs after the toolbar is installed, so a subclass can already use supportActionBar
        // here.
        onContentViewSet(savedInstanceState)

        // The resource title wins; an empty string title leaves the current title unchanged.
        if (getActivityTitle() != 0) {
            setTitle(getActivityTitle())
        } else if (getActivityTitleAsString().isNotEmpty()) {
            setTitle(getActivityTitleAsString())
        }
    }

    protected abstract fun onContentViewSet(savedInstanceState: Bundle?)

    protected fun isStarted(): Boolean {
        // True in both STARTED and RESUMED, since isAtLeast compares lifecycle states in order.
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    protected fun setToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Layouts without R.id.toolbar leave toolbar null and the action bar untouched.
        if (toolbar != null) {
            this.toolbar = toolbar

            setSupportActionBar(this.toolbar)
        }
    }

    protected fun disableAppBarElevation() {
        val appbar = findViewById<AppBarLayout>(R.id.appbar)

        // No-op when the layout has no R.id.appbar.
        appbar?.elevation = 0f
    }

    /**
     * The icon goes through the action bar, so it also lands on a toolbar that a fragment set as
     * the action bar.
     */
    fun setUpperNavigation() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            // The icon comes from getNavigationIcon, so subclasses can swap the back arrow.
            supportActionBar!!.setHomeAsUpIndicator(getNavigationIcon())
        }
    }

    protected open fun getNavigationIcon(): Int = R.drawable.ic_arrow_back

    fun setModalNavigation() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            // Unlike setUpperNavigation, the close icon is fixed and cannot be overridden.
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_close)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
    // The up/home button finishes this activity instead of navigating to a parent; other items go
    // to the superclass.
    android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showGenericError() {
        Toast.makeText(this, R.string.general_error, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Prints the stack trace and shows the generic error toast; the throwable's message never
     * reaches the user.
     */
    protected fun onError(t: Throwable) {
        t.printStackTrace()

        showGenericError()
    }

    protected open fun getTitleForPage(position: Int): String {
        return ""
    }

    protected open fun getTabMode(): Int {
        return TabLayout.MODE_FIXED
    }

    /**
     * Page count for the adapter; the default 0 gives an empty pager.
     */
    protected open fun getTabCount(): Int = 0

    protected open fun getFragmentForPage(position: Int): Fragment {
        return Fragment()
    }

    /**
     * Backs the adapter's getItem. A fragment created here is not stored; instantiateItem caches
     * it after the adapter returns it.
     */
    private fun getFragmentAt(position: Int): Fragment {
        val fragment = fragments[position]

        return if (fragment != null) {
            Timber.v("returning cached fragment")
            Timber.v("publish subjects count: %d", publishSubjects.size)
            fragment
        } else {
            Timber.v("creating fragment")
            getFragmentForPage(position)
        }
    }

    protected fun getTab(atPosition: Int): TabLayout.Tab? {
        val tabLayout = tabLayout ?: return null

        return tabLayout.getTabAt(atPosition)
    }

    protected fun setupTabLayout() {
        // The layout must contain both R.id.pager and R.id.tabs for this setup.
        val viewPager = findViewById<ViewPager>(R.id.pager)
        val tabs = findViewById<TabLayout>(R.id.tabs)

        tabs.setupWithViewPager(viewPager)
        tabs.tabMode = getTabMode()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null)
                    return

                val f = fragments[tab.position]

                Timber.v("calling on next for tab position: %d", tab.position)

                // A subject exists only once instantiateItem has run for this position; otherwise
                // the selection is logged and dropped.
                val s = publishSubjects[tab.position]

                if (s == null) {
                    Timber.e("null publish subject")
                }

                s?.onNext(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        val manager = supportFragmentManager

        pagerAdapter = object : FragmentPagerAdapter(manager) {
            override fun getCount(): Int {
                return getTabCount()
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                @Suppress("IMPLICIT_CAST_TO_ANY")
                val item = super.instantiateItem(container, position)
                fragments[position] = item as Fragment

                if (fragments[position] != null) {
                    if (fragments[position] is BaseFragment) {
                        val baseFragment = fragments[position] as BaseFragment
                        // Tells the fragment that it is hosted as a pager page.
                        baseFragment.isInViewPagerContext = true
                    }

                    val fragment = fragments[position]

                    // The observer re-emits visibility when this fragment resumes while its tab is
                    // selected.
                    fragment?.lifecycle?.addObserver(FragmentLifecycleObserver(fragment, position))
                }

                // A fresh subject per instantiation; any previous subject for this position is
                // replaced in the map.
                val subject = PublishSubject.create<Boolean>()

                publishSubjects[position] = subject

                fragments[position] = fragments[position] ?: return item

                // throttleFirst passes the first emission and drops the rest for 250 ms. A tab
                // selection at 0 ms and a resume at 120 ms therefore call onVisibleInViewPager
                // once. Only true values pass the filter.
                publishSubjects[position]?.throttleFirst(250, TimeUnit.MILLISECONDS)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.filter { it }
                        ?.subscribe {
                            Timber.v("Setting fragment visible!!!!")

                            // Read at emission time, so the fragment most recently cached for the
                            // position is used.
                            val baseFragment = fragments[position]

                            if (baseFragment != null && baseFragment is FragmentVisibleOnViewPager) {
                                baseFragment.onVisibleInViewPager()
                            }
                        }

                return item
            }

            override fun getItem(position: Int): Fragment {
                return getFragmentAt(position)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return getTitleForPage(position)
            }
        }

        viewPager.adapter = pagerAdapter
    }


    /**
     * Registered per page in instantiateItem; covers a selected page becoming visible by resuming
     * rather than by a tab selection.
     */
    inner class FragmentLifecycleObserver(private val fragment: Fragment, private val position: Int) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            val tabs = findViewById<TabLayout>(R.id.tabs)

            // Emits only for the currently selected tab, so pages that resume off-screen stay
            // silent.
            if (position == tabs.selectedTabPosition && fragment is FragmentVisibleOnViewPager) {
                publishSubjects[position]?.onNext(true)
            }
        }
    }
}

/*
 * Hosts tabs over a pager whose count, titles and page fragments come from subclasses. Once the
 * view exists, the tabs are bound to the pager. The pager's adapter keeps each page's fragment in
 * a map by position, and selecting a tab uses that map to tell a FragmentVisibleOnViewPager page
 * that it is now visible.
 */
package io.caldeno.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.caldeno.android.R
import timber.log.Timber

abstract class TabFragment : BaseFragment() {
  /**
   * Page fragment per position; written by getFragmentAt and instantiateItem, and read when a tab
   * is selected.
   */
  private val fragments = HashMap<Int, Fragment>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_tab, null, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Called here rather than in onCreateView because the view lookups go through this.view, which
    // is set only after onCreateView returns.
    setupTabLayout()
  }

  /**
   * Asks getFragmentForPage only the first time for each position; later calls return the cached
   * instance.
   */
  private fun getFragmentAt(position: Int): Fragment {
    if (fragments.containsKey(position)) {
      return fragments[position]!!
    } else {
      val newFragment = getFragmentForPage(position)
      fragments[position] = newFragment
      return newFragment
    }
  }

  private fun setupTabLayout() {
    this.view?.findViewById<TabLayout?>(R.id.tabs)?.let { tabLayout ->
      view?.findViewById<ViewPager?>(R.id.pager)?.let { pager ->
        tabLayout.setupWithViewPager(pager)

        pager.adapter = object : FragmentPagerAdapter(this.childFragmentManager) {
          override fun getCount(): Int {
            return getTabCount()
          }

          override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The base adapter may reuse a fragment the child fragment manager already holds, so
            // storing the result keeps the map on the instance actually shown.
            val item = super.instantiateItem(container, position)
            fragments[position] = item as Fragment
            return item
          }

          override fun getItem(position: Int): Fragment {
            return this@TabFragment.getFragmentAt(position)
          }

          override fun getPageTitle(position: Int): CharSequence? {
            return getTitleForPage(position)
          }
        }
      }

      tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
          if (tab == null) {
            Timber.e("onTabSelected: tab null")
          } else {
            // Null if no page has been instantiated at this position yet, in which case nothing is
            // notified.
            val fragment = fragments[tab.position]

            if (fragment is FragmentVisibleOnViewPager) {
              fragment.onVisibleInViewPager()
            }
          }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
      })

    }
  }

  /**
   * Returns the number of tabs.
   */
  abstract fun getTabCount(): Int

  /**
   * Returns the title for the given tab.
   */
  abstract fun getTitleForPage(position: Int): String

  /**
   * Returns the Fragment for the given tab.
   */
  abstract fun getFragmentForPage(position: Int): Fragment
}

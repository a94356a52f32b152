/*
 * Callback for pager pages, fired when their page becomes visible.
 */
package io.caldeno.android.ui

interface FragmentVisibleOnViewPager {

    fun onVisibleInViewPager()

}

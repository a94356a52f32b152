/*
 * Uses the tab layout resource and sets up its tabs once the content view is set.
 */
package io.caldeno.android.ui

import android.os.Bundle
import io.caldeno.android.R

abstract class TabActivity : BaseActivity() {
  override fun getLayout(): Int {
    return R.layout.activity_tab
  }

  override fun onContentViewSet(savedInstanceState: Bundle?) {
    setupTabLayout()
  }
}

/*
 * Adds upper navigation after the parent tab activity has set up its tabs.
 */
package io.caldeno.android.ui

import android.os.Bundle

abstract class UpperTabActivity : TabActivity() {
  override fun onContentViewSet(savedInstanceState: Bundle?) {
    super.onContentViewSet(savedInstanceState)

    setUpperNavigation()
  }
}

package io.caldeno.android.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.caldeno.android.R

/**
 * Shows one fragment in the standard layout. The tab hooks return neutral values.
 */
abstract class StandardActivity : BaseActivity() {
  /**
   * Create the fragment to display
   */
  abstract fun getFragment(): Fragment

  override fun getLayout(): Int {
    return R.layout.activity_standard
  }

  override fun onContentViewSet(savedInstanceState: Bundle?) {
    // The fragment is added only on first creation. After recreation the fragment manager restores
    // it, and replacing it again would create a second instance.
    if (savedInstanceState == null) {
      supportFragmentManager
          .beginTransaction()
          .replace(R.id.content_frame, getFragment())
          .commit()
    }
  }

  /**
   * Returns 0 since it's not a tabbed view
   */
  override fun getTabCount(): Int {
    return 0
  }

  /**
   * Returns an empty string since it's not a tabbed view
   */
  override fun getTitleForPage(position: Int): String {
    return ""
  }

  /**
   * Return an empty fragment since it's not a tabbed view
   */
  override fun getFragmentForPage(position: Int): Fragment {
    return Fragment()
  }
}

package io.caldeno.android.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.caldeno.android.R

/**
 * Like StandardActivity, but it also sets up upper navigation.
 */
abstract class UpperActivity : BaseActivity() {

  /**
   * Create the fragment to display
   */
  abstract fun getFragment(): Fragment

  override fun getLayout(): Int {
    return R.layout.activity_standard
  }

  override fun onContentViewSet(savedInstanceState: Bundle?) {
    // This runs on every creation, including recreation, while the fragment is only added on first
    // creation.
    setUpperNavigation()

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

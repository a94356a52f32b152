package io.caldeno.android.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import io.caldeno.android.R

/**
 * A [BaseActivity] with no toolbar.
 * Thus, the user will not have any navigation UI to navigate back and won't be able to see any title or similar.
 * Therefore, something like a close button should be placed in the UI by the concrete implementation
 */
abstract class NoToolbarActivity : BaseActivity() {

    abstract fun getFragment(): Fragment

    override fun getLayout() = R.layout.activity_no_toolbar

    override fun onContentViewSet(savedInstanceState: Bundle?) {

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, getFragment()).commit()
        }
    }

    override fun getTabCount() = 0

    override fun getTitleForPage(position: Int) = ""

    override fun getFragmentForPage(position: Int) = Fragment()
}

package io.caldeno.android.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import io.caldeno.android.R

/**
 * A [BaseActivity] used for displaying a single fragment with modal navigation.
 */
abstract class ModalActivity : BaseActivity() {

    abstract fun getFragment(): Fragment

    override fun getLayout() = R.layout.activity_standard

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        // set up the toolbar for modal navigation
        setModalNavigation()

        if (savedInstanceState == null) {

            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, getFragment()).commit()
        }
    }

    override fun getTabCount() = 0

    override fun getTitleForPage(position: Int) = ""

    override fun getFragmentForPage(position: Int) = Fragment()
}

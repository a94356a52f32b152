/*
 * Drawer screen whose layout adds tabs, set up after the drawer content is ready.
 */
package it.android.lorlavo.ui

import android.os.Bundle
import it.android.lorlavo.R

abstract class TabDrawerActivity : DrawerActivity() {

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        // The parent setup must finish before the tab layout is wired.
        super.onContentViewSet(savedInstanceState)
        setupTabLayout()
    }

    override fun getLayout(): Int {
        return R.layout.activity_tab_drawer
    }

}

/*
 * Builds a navigation drawer as a list of menu rows and turns taps on those rows into screen
 * launches, remote page lookups or a confirmed logout. After the content view is set,
 * setupDrawerLayout binds the RecyclerView to the shared adapter, hooks a toggle to the toolbar
 * and then fills the row list. Filling the list also loads the current user into the header row.
 * The listener, addMenuEntries and loadUser all share the items list and the headerEntry field, so
 * the header can only be refreshed once the list has been built. onResume asks for the user again
 * each time the screen comes back.
 */
package it.android.lorlavo.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.PagesApi
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.Page

import io.caldeno.android.utils.WebUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.android.lorlavo.App
import it.android.lorlavo.R
import it.android.lorlavo.components.EntryActivity
import it.android.lorlavo.components.events.EventsActivity
import it.android.lorlavo.components.friends.InviteOnLorlavoActivity
import it.android.lorlavo.components.login.LoginActivity
import it.android.lorlavo.components.matches.NewMatchActivity
import it.android.lorlavo.components.menu.MenuAdapter
import it.android.lorlavo.components.payments.PaymentsActivity
import it.android.lorlavo.components.search.SearchActivity
import it.android.lorlavo.components.settings.SettingsActivity
import it.android.lorlavo.components.structures.StructuresActivity
import it.android.lorlavo.components.user.ProfileActivity

import timber.log.Timber

abstract class DrawerActivity : AppBaseActivity() {
    /**
     * Mixed rows for the adapter: one Header, Entry rows, an AboutSection and a SocialSection
     * label, a Separator and a Socials row. addMenuEntries clears and refills it.
     */
    private val items = ArrayList<Any>()
    private val adapter = MenuAdapter(items, object : MenuAdapter.Listener {
        override fun onProfileClick() {
            ProfileActivity.startForCurrentUser(this@DrawerActivity)
        }

        override fun onEntryClick(entry: MenuAdapter.Entry) {
            // Entries are matched by their title string resource, so each title needs its own
            // branch. A title with no branch does nothing except close the drawer.
            when (entry.title) {
                R.string.menu_create_match -> NewMatchActivity.start(this@DrawerActivity)
                R.string.menu_search_on_lorlavo -> SearchActivity.Factory.start(this@DrawerActivity)
                R.string.menu_settings -> startActivity(
                    Intent(this@DrawerActivity, SettingsActivity::class.java)
                )
                R.string.menu_payments -> PaymentsActivity.start(this@DrawerActivity)
                R.string.menu_store -> openPage { PagesApi().store }
                R.string.logout -> {
                    // Logout runs only from the dialog's confirm callback. The call runs on the io
                    // scheduler and its result comes back on the main thread, because the result
                    // handlers start activities and show errors.
                    UiUtils.getConfirmationDialog(this@DrawerActivity) { _, _ ->
                        apiCall { UserApi().logout() }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The logged-in flag is cleared only after the server call
                                // succeeds. If the call fails, the flag is left as it was and a
                                // generic error is shown.
                                App.getUserState().setLogged(false)
                                startActivity(Intent(this@DrawerActivity, EntryActivity::class.java))
                                finish()

                                Timber.i("User isLogged out!")
                            }
                            ) {
                                showGenericError()
                            }
                    }.show()
                }
                R.string.menu_invite_friends -> {
                    startActivity(Intent(this@DrawerActivity, InviteOnLorlavoActivity::class.java))
                }
                R.string.menu_contacts -> openPage { PagesApi().contacts }
                R.string.menu_terms -> openPage { PagesApi().terms }
                R.string.menu_faq -> openPage { PagesApi().faq }
                R.string.menu_become_partner -> openPage { PagesApi().partner }
                R.string.menu_about_us -> openPage { PagesApi().about }
                R.string.menu_structures -> {
                    startActivity(Intent(this@DrawerActivity, StructuresActivity::class.java))
                }
                R.string.login -> {
                    startActivity(Intent(this@DrawerActivity, LoginActivity::class.java))
                    // finish removes this screen from the back stack, so pressing back from the
                    // login screen does not return here.
                    finish()
                }
                R.string.menu_events -> {
                    startActivity(Intent(this@DrawerActivity, EventsActivity::class.java))
                }
            }

            // Close the drawer shortly after the entry has been handled
            Handler(Looper.getMainLooper()).postDelayed({
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            }, 350)
        }

        override fun onFacebookClick() {
            openPage {
                PagesApi().facebook
            }
        }

        override fun onTwitterClick() {
            openPage {
                PagesApi().twitter
            }
        }

        override fun onInstagramClick() {
            openPage {
                PagesApi().instagram
            }
        }
    })
    /**
     * Held so that loadUser can update the same Header object that sits in items. It stays null
     * until addMenuEntries runs, which turns earlier loadUser results into no-ops.
     */
    private var headerEntry: MenuAdapter.Header? = null

    /**
     * Runs the given API call, casts its result to Page and opens page.url through WebUtils. A
     * result that is not a Page makes the cast throw inside the stream, so it reaches the error
     * handler and is only logged.
     */
    private fun openPage(closure: () -> Result) {
        apiCall { closure() }
            .map { it as Page }
            .subscribe({ page ->
                WebUtils.openUrl(this, page.url)
            }, {
                Timber.e(it)
            })
    }

    override fun getLayout() = R.layout.activity_drawer

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        setupDrawerLayout()
    }

    private fun addMenuEntries() {
        // Each rebuild puts in a new Header with no user, so the header shows no user until
        // loadUser succeeds.
        headerEntry = MenuAdapter.Header(null)
        items.clear()
        items.add(headerEntry!!)
        items.add(MenuAdapter.Entry(R.string.menu_create_match, R.drawable.ic_menu_create_match))
        items.add(MenuAdapter.Entry(R.string.menu_search_on_lorlavo, R.drawable.ic_menu_search))
        items.add(MenuAdapter.Entry(R.string.menu_settings, R.drawable.ic_settings))
        items.add(MenuAdapter.Entry(R.string.menu_payments, R.drawable.ic_menu_payments))
        items.add(MenuAdapter.Entry(R.string.menu_structures, R.drawable.ic_menu_structures))
        items.add(MenuAdapter.Entry(R.string.menu_events, R.drawable.ic_events))
        items.add(MenuAdapter.Entry(R.string.menu_store, R.drawable.ic_store))
        items.add(MenuAdapter.Entry(R.string.menu_invite_friends, R.drawable.ic_invite_friends))
        items.add(MenuAdapter.Entry(R.string.logout, R.drawable.ic_menu_logout))
        items.add(MenuAdapter.Separator())

        items.add(MenuAdapter.AboutSection(getString(R.string.about)))
        items.add(MenuAdapter.Entry(R.string.menu_about_us, R.drawable.ic_menu_about_us))
        items.add(MenuAdapter.Entry(R.string.menu_contacts, R.drawable.ic_menu_contacts))
        items.add(MenuAdapter.Entry(R.string.menu_terms, R.drawable.ic_menu_terms))
        items.add(MenuAdapter.Entry(R.string.menu_faq, R.drawable.ic_menu_faq))
        items.add(MenuAdapter.Entry(R.string.menu_become_partner, R.drawable.ic_menu_partner))

        items.add(MenuAdapter.SocialSection(getString(R.string.social)))
        items.add(MenuAdapter.Socials())
        // Rebinds every row because the whole list was replaced. loadUser then fills the header
        // asynchronously.
        adapter.notifyDataSetChanged()
        loadUser()
    }

    private fun loadUser() {
        userApiCall().subscribe({
            if (headerEntry != null) {
                headerEntry!!.user = it
                // Only the header row is rebound. The header is added first, so indexOf normally
                // gives 0.
                adapter.notifyItemChanged(items.indexOf(headerEntry!!))
            }
        }, {
            Timber.e(it)
        })
    }

    private fun setupDrawerLayout() {
        // Layouts without drawer_layout skip all drawer setup, which leaves items empty and
        // headerEntry null.
        if (findViewById<View?>(R.id.drawer_layout) == null) return

        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@DrawerActivity)
            adapter = this@DrawerActivity.adapter
        }

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // toolbar is force-unwrapped here, so any layout that has a drawer must also provide a
        // toolbar.
        toolbar!!.setNavigationIcon(R.drawable.ic_menu)
        val drawerToggle = object : ActionBarDrawerToggle(
            this,
            drawer,
            toolbar, R.string.open_drawer, R.string.close_drawer
        ) {}
        // Registered as a drawer listener so the toggle follows the drawer as it opens and closes.
        drawer.addDrawerListener(drawerToggle)

        addMenuEntries()
    }

    override fun onResume() {
        super.onResume()
        // Fetches the user on every resume, so profile changes made elsewhere show up in the
        // header. If setup was skipped, headerEntry is null and the result is ignored.
        loadUser()
    }

}

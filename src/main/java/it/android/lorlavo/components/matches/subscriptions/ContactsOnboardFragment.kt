/*
 * Shows the device address book as a list of app users that can be picked for enrollment, with the
 * list gated on the contacts read permission. Each time the page becomes visible in the pager, the
 * permission is checked: if granted, pagination is reset and the first page is loaded; otherwise a
 * prompt button is shown, which requests the permission and then loads. Each page of local
 * contacts is reduced to name and id maps and sent to ContactsApi on an io thread, and the
 * returned users are sorted and appended to the items list that the nested Adapter shares. Typing
 * in the search field replaces that list with server search results. Clicking a user copies
 * contact details onto it and hands it to EnrollFriendActivity.
 */
package it.android.lorlavo.components.matches.subscriptions

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.ContactsApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.models.User
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.caldeno.android.gone
import io.caldeno.android.inflate
import io.caldeno.android.ui.FragmentVisibleOnViewPager
import io.caldeno.android.visible
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ir.mirrajabi.rxcontacts.Contact
import ir.mirrajabi.rxcontacts.RxContacts
import it.android.lorlavo.R
import it.android.lorlavo.components.listeners.UserClickListener
import it.android.lorlavo.components.matches.invites.BaseUserViewHolder
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.onClick
import timber.log.Timber

class ContactsOnboardFragment : AppBaseFragment(), FragmentVisibleOnViewPager, UserClickListener {

    /**
     * Looks up the device contact whose id equals user.id, copies its first email and first phone
     * number onto the user, then opens the form with it; if the lookup fails, the form opens with
     * the user as it was.
     */
    override fun onUserClick(user: User) {
        Timber.i("Clicked on user ${user.uiName()}")
        activity?.let { activity ->
            RxContacts.getContact(activity, user.id)
                    .map { contact ->
                        user.email = contact.emails?.firstOrNull()
                        // A null or empty number list leaves the phone fields untouched.
                        contact.phoneNumbers?.let {
                            if(it.size > 0) {
                                // numbers without an international prefix are read as Italian
                                val number = PhoneNumberUtil.getInstance().parse(it.first().toString(),
                                        "IT")
                                // Prefix and number are stored apart: a number written with +44
                                // gives prefix 44 and the remaining digits, while one with no
                                // prefix gets 39 from the IT default region.
                                user.phoneNumber = "${number.nationalNumber}"
                                user.phonePrefix = "${number.countryCode}"
                            }
                        }
                        // The same user instance is changed in place and emitted, so the caller's
                        // object carries the new fields too.
                        user
                    }
                    .subscribe(
                            { openUser -> (activity as EnrollFriendActivity).openUserForm(openUser) },
                            { e ->
                                Timber.e(e)
                                (activity as EnrollFriendActivity).openUserForm(user)
                            }
                    )
        }
    }

    private val permission = Manifest.permission.READ_CONTACTS
    internal val contactsApi = ContactsApi()
    /**
     * The adapter holds this same list, so the code mutates it and then notifies; assigning a new
     * list here would leave the adapter showing the old one.
     */
    internal var items: ArrayList<User> = ArrayList()
    internal val adapter: Adapter = Adapter(items, this)
    /**
     * Page number passed to RxContacts; a value above 1 makes loadContacts show a loader row in
     * the list instead of the full-screen progress bar.
     */
    private var page: Int = 1
    /**
     * True while a contacts request is in flight, cleared on both success and error.
     */
    private var loading = false

    companion object {
        fun newInstance(): ContactsOnboardFragment = ContactsOnboardFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Runs on every visit, so a permission granted elsewhere switches the page to list mode the
     * next time it is shown; requireView throws if the view has not been created yet.
     */
    override fun onVisibleInViewPager() {
        if (RxPermissions(requireActivity()).isGranted(permission)) {
            requireView().findViewById<TextView>(R.id.title).gone()
            requireView().findViewById<AppCompatButton>(R.id.search_contacts).gone()
            requireView().findViewById<EditText>(R.id.search).visible()
            requireView().findViewById<View>(R.id.separator).visible()
            requireView().findViewById<RecyclerView>(R.id.rv_contacts).visible()
            // loadContacts appends, so the list must be cleared first or repeated visits would
            // duplicate every contact.
            resetPagination()
            loadContacts(null)
        } else {
            requireView().findViewById<TextView>(R.id.title).visible()
            requireView().findViewById<AppCompatButton>(R.id.search_contacts).visible()
            requireView().findViewById<EditText>(R.id.search).gone()
            requireView().findViewById<View>(R.id.separator).gone()
            requireView().findViewById<RecyclerView>(R.id.rv_contacts).gone()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contacts_onboard, container, false)
    }

    private var autocompleteSubscriber: Disposable? = null
    private var contactsSubscriber: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing null opens the form without a preselected user.
        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            activity?.let {
                (it as EnrollFriendActivity).openUserForm(null)
            }
        }

        // The filter drops a denial, so loading runs only after a grant and a refusal leaves the
        // prompt on screen.
        requireView().findViewById<AppCompatButton>(R.id.search_contacts).onClick {
            checkPermission {
                loadContacts(null)
            }
        }

        // skip(1) drops the event afterTextChangeEvents emits at once for the current text, and
        // distinctUntilChanged ignores repeats of the same text.
        RxTextView.afterTextChangeEvents(requireView().findViewById(R.id.search))
                .skip(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { "${it.editable()}" }
                .distinctUntilChanged()
                .subscribe({ query ->
                    apiCall(this) {
                        contactsApi.search(query)
                    }
                            .map { it as UsersResult }
                            .map { it.users.sortedBy { user -> user.uiName() } }
                            .subscribe({
                                // Search results replace the list instead of being appended,
                                // unlike loadContacts.
                                items.clear()
                                items.addAll(it)
                                adapter.notifyDataSetChanged()
                            }, Throwable::printStackTrace)

                }, {
                    Timber.e(it)
                }).also {
                    // Kept so onDestroyView can dispose the text stream.
                    autocompleteSubscriber = it
                }

        requireView().findViewById<RecyclerView>(R.id.rv_contacts).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_contacts).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_contacts).setHasFixedSize(true)
    }

    private fun resetPagination() {
        page = 1
        items.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Requests READ_CONTACTS and runs then only when it is granted; errors are logged.
     */
    fun checkPermission(then: () -> Unit): Disposable {
        return RxPermissions(requireActivity())
                .request(Manifest.permission.READ_CONTACTS)
                .filter { t -> t }
                .subscribe({ then() }, { e ->
                    Timber.e(e)
                })
    }


    /**
     * A null query fetches a page of all contacts; otherwise RxContacts searches the device
     * contacts for that page.
     */
    internal fun loadContacts(query: String?) {
        Timber.i("Requesting page: %d", page)
        // For later pages a loader row is added, and 200 ms later the list scrolls to the end so
        // that row is visible.
        if (page > 1) {
            adapter.setLoadingMode(true)
            requireView().findViewById<RecyclerView>(R.id.rv_contacts).postDelayed({
                requireView().findViewById<RecyclerView>(R.id.rv_contacts).layoutManager?.scrollToPosition(adapter.itemCount)

            }, 200)
        } else {
            requireView().findViewById<ProgressBar>(R.id.progress).visible()
        }
        loading = true
        var flow: Flowable<Iterable<User>> = (
                if (query == null)
                    RxContacts.fetch(requireActivity(), page)
                else
                    RxContacts.search(requireActivity(), page, query))
                .subscribeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.LATEST)
                .map { contacts ->
                    val size = contacts.size
                    Timber.i(String.format("found %d contacts", size))
                    // An empty page returns no users without calling the server.
                    if (contacts.size == 0) {
                        return@map arrayOf<User>().asIterable()
                    }
                    val users = ArrayList<Map<String, String>>()
                    for (c in contacts) {
                        users.add(contactToMap(c))
                    }
                    // This server call runs on the io thread set by subscribeOn, and the cast
                    // assumes the result is a UsersResult.
                    return@map (contactsApi.getUsersFromContacts(users) as UsersResult).users.asIterable()
                }
                .observeOn(AndroidSchedulers.mainThread())
        // Only the new page is sorted before being appended, so across pages the order is sorted
        // within each page. Success also switches the layout to list mode, as the granted branch
        // of onVisibleInViewPager does.
        contactsSubscriber = flow.map { it.sortedBy { user -> user.uiName() } }.subscribe({
            loading = false
            requireView().findViewById<ProgressBar>(R.id.progress).gone()
            adapter.setLoadingMode(false)
            requireView().findViewById<TextView>(R.id.title).gone()
            requireView().findViewById<AppCompatButton>(R.id.search_contacts).gone()
            requireView().findViewById<EditText>(R.id.search).visible()
            requireView().findViewById<View>(R.id.separator).visible()
            requireView().findViewById<RecyclerView>(R.id.rv_contacts).visible()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }, {
            // The error path clears both loading indicators but leaves the prompt or list
            // visibility as it was.
            loading = false
            requireView().findViewById<ProgressBar>(R.id.progress).gone()
            adapter.setLoadingMode(false)
            it.printStackTrace()
        })
    }

    /**
     * The device contact id travels as a string beside the given and family names.
     */
    private fun contactToMap(contact: Contact): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["first_name"] = contact.givenName
        map["last_name"] = contact.familyName
        map["id"] = contact.id.toString()
        return map
    }

    /**
     * Disposing both streams stops their callbacks from calling requireView after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        autocompleteSubscriber?.dispose()
        contactsSubscriber?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        autocompleteSubscriber?.dispose()
    }

    /**
     * Reads the shared list through Iterable on each call, and its own loading flag adds one
     * trailing loader row.
     */
    class Adapter(private val items: Iterable<User>, private val listener: UserClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

        object Type {
            const val Loader = 1
            const val Regular = 2
        }

        /**
         * Example: with 5 users and loading true, itemCount is 6 and only position 5 is the
         * loader.
         */
        private fun isLoaderPosition(position: Int): Boolean {
            return loading && position == itemCount - 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (isLoaderPosition(position)) Type.Loader else Type.Regular
        }

        /**
         * The tag is the User set in ViewHolder.bind.
         */
        override fun onClick(view: View) {
            val tag = view.tag as User
            listener.onUserClick(tag)
        }

        var loading: Boolean = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // Only regular rows get the click listener, so the loader row is not clickable.
                Type.Regular -> ViewHolder(parent.inflate(R.layout.row_user)).apply {
                    itemView.setOnClickListener(this@Adapter)
                }
                else -> ProgressViewHolder.create(parent)
            }
        }

        override fun getItemCount(): Int {
            return items.count() + if (loading) 1 else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The loader holder has nothing to bind.
            if (holder is ViewHolder) {
                holder.bind(items.elementAt(position))
            }
        }

        class ViewHolder(view: View) : BaseUserViewHolder(view) {
            fun bind(item: User) {
                itemView.tag = item
                bindUser(item)
            }
        }

        class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): ProgressViewHolder {
                    return ProgressViewHolder(parent.inflate(R.layout.row_progress))
                }
            }
        }

        /**
         * Example: with 5 users, setting true makes itemCount 6 and notifies an insert at 5;
         * setting false makes itemCount 5 and notifies a removal at 5, where the loader was.
         */
        fun setLoadingMode(isLoading: Boolean) {
            loading = isLoading
            if (isLoading)
                notifyItemInserted(itemCount - 1)
            else
                notifyItemRemoved(itemCount)
        }
    }
}

/*
 * Shows the device contacts that match users on the server, and hands a tapped user to the host
 * activity. retrieveData reads the local contacts with RxContacts and turns each one into a map of
 * name, email and phone fields. It sends these maps to ContactsApi and returns the users that come
 * back. getAdapter wraps those users in Adapter, whose row clicks call onUserClick on this
 * fragment. checkPermission asks for contacts access and runs its callback only when access is
 * granted.
 */
package it.android.lorlavo.components.friends

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.ContactsApi
import com.lorlavo.sdk.api.results.UsersResult
import com.lorlavo.sdk.models.User
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.caldeno.android.inflate
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import ir.mirrajabi.rxcontacts.RxContacts

import it.android.lorlavo.R
import it.android.lorlavo.components.listeners.UserClickListener
import it.android.lorlavo.components.matches.invites.BaseUserViewHolder
import it.android.lorlavo.components.matches.subscriptions.EnrollFriendActivity
import it.android.lorlavo.ui.AppListFragment

import timber.log.Timber

class ContactsListFragment : AppListFragment<User>(), UserClickListener {

	private var query: String? = null
	private val contactsApi = ContactsApi()
	private val permission = Manifest.permission.READ_CONTACTS

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (arguments != null) {
			query = arguments!!.getString(Args.Query)
		}
	}

	object Args {
		const val Query = "query"
	}

	override fun onUserClick(user: User) {
		Timber.i("Clicked on user ${user.uiName()}")

		// The host must be an EnrollFriendActivity; with any other host, the cast throws.
		activity?.let {
			(it as EnrollFriendActivity).openUserForm(user)
		}
	}

	override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
		return Adapter(items, this)
	}

	override fun retrieveData(): Flowable<Iterable<User>> {

		Timber.i("Requesting page: %d", 1)

		return RxContacts.fetch(activity as Context, 1).toFlowable(BackpressureStrategy.LATEST).map {
			val message = "found ${it.size} contacts"
			Timber.i(message)

			// With no local contacts, a snackbar is shown and an empty list is returned without
			// calling the server.
			if (it.size == 0) {
				showSnackbar(R.string.match_subscription_no_local_contacts)
				return@map arrayOf<User>().asIterable()
			}

			// Local contacts are sent to the server to find the matching users
			val contacts = arrayListOf<Map<String, String>>()
			it.forEach {
				val contact = hashMapOf<String, String>()

				// A name is split on single spaces: "Anna Maria Rossi" gives first "Anna" and last
				// "Maria Rossi". A name with no space sets neither key.
				if (it.displayName.contains(" ")) {
					val name = it.displayName.split(" ")
					when (name.size) {
						1 -> {
							contact["first_name"] = name[0]
							contact["last_name"] = ""
						}
						2 -> {
							contact["first_name"] = name[0]
							contact["last_name"] = name[1]
						}
						else -> {
							contact["first_name"] = name[0]
							contact["last_name"] = name.drop(1).joinToString(" ")
						}
					}
				}

				// Only the first email and the first phone number of each contact are sent.
				if (it.emails.size > 0) {
					contact["email"] = it.emails.first()
				}

				if (it.phoneNumbers.size > 0) {
					val number = it.phoneNumbers.first()
					// Numbers without a leading + are read as Italian, so "3331234567" gives
					// prefix "39" and national number "3331234567". A parse failure skips the
					// whole contact, name and email included.
					val phoneNumber = try {
						PhoneNumberUtil.getInstance().parse(number, "IT")
					} catch (e: NumberParseException) {
						Timber.w(e)
						return@forEach
					}
					contact["phone_prefix"] = phoneNumber.countryCode.toString()
					contact["phone_number"] = phoneNumber.nationalNumber.toString()
				}

				contacts.add(contact)
			}

			// The server's matches become the list items.
			val res = contactsApi.getUsersFromContacts(contacts) as UsersResult
			res.users.asIterable()
		}
	}

	class Adapter(private val items: Iterable<User>, private val listener: UserClickListener) :
		RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
		override fun onClick(view: View?) {
			// The tag is set in ViewHolder.bind, which lets one shared listener recover the user
			// of the tapped row.
			val user = view!!.tag as User
			listener.onUserClick(user)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			val view = ViewHolder(parent.inflate(R.layout.row_user))
			view.itemView.setOnClickListener(this)
			return view
		}

		override fun getItemCount(): Int {
			return items.count()
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			(holder as ViewHolder).bind(items.elementAt(position))
		}

		class ViewHolder(view: View) : BaseUserViewHolder(view) {
			fun bind(user: User) {
				itemView.tag = user
				bindUser(user)
			}
		}
	}

	fun checkPermission(then: () -> Unit): Disposable {
		// filter drops a denial, so `then` runs only on a grant. Errors are logged, and the caller
		// owns the returned Disposable.
		return RxPermissions(activity as Activity).request(permission).filter { it }.subscribe({
			then.invoke()
		}, {
			Timber.e(it)
		})
	}

	companion object {
		/**
		 * The query is stored in the arguments, and onCreate reads it back under Args.Query.
		 */
		fun newInstance(query: String?): ContactsListFragment {
			val fragment = ContactsListFragment()
			val args = Bundle()
			args.putString(Args.Query, query)
			fragment.arguments = args

			return fragment
		}
	}
}

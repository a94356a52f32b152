/*
 * Hosts a search box above a child list fragment and rebuilds that list whenever the search text
 * settles. The type argument picks a follower or a following list. onCreate reads the arguments
 * and onActivityCreated wires the text stream. Each settled query then replaces the child in
 * R.id.frame.
 */
package it.android.lorlavo.components.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.caldeno.android.gone
import io.reactivex.android.schedulers.AndroidSchedulers
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseFragment
import java.util.concurrent.TimeUnit
import timber.log.Timber

class FollowersFragment : AppBaseFragment() {
	private var userId: Int = -1
	private var type: String = "followers"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		userId = arguments?.getInt("user_id", -1)!!
		// Any value other than "followers" leads loadUsers to show the following list.
		type = arguments?.getString("type", "followers")!!
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_base_user_list, null, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		view!!.findViewById<ConstraintLayout>(R.id.constraintLayout4).gone()

		val editTextSearch = view!!.findViewById<EditText>(R.id.search)
		// afterTextChangeEvents also emits the current text on subscribe, so the first list loads
		// 500 ms after the view is ready. distinctUntilChanged drops repeated text before the
		// debounce. The debounce emits on a background scheduler, which is why observeOn to the
		// main thread is repeated before the fragment transaction.
		addSubscription(RxTextView.afterTextChangeEvents(editTextSearch)
				.observeOn(AndroidSchedulers.mainThread())
				.map { it.editable().toString() }
				.distinctUntilChanged()
				.debounce(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ loadUsers(it) }, { Timber.e(it) }))
	}

	private fun loadUsers(query: String) {
		val fragment: Fragment = when (type) {
			"followers" -> FollowerListFragment.newInstance(userId, query)
			else -> FollowingListFragment.newInstance(userId, query)
		}
		// Replacing instead of adding keeps a single child list. Each query builds a fresh
		// fragment that carries the query in its arguments.
		childFragmentManager.beginTransaction().replace(R.id.frame, fragment, type).commit()
	}

	companion object {

		fun newInstance(userId: Int, type: String): Fragment {
			val fragment = FollowersFragment()
			val args = Bundle()
			args.putInt("user_id", userId)
			args.putString("type", type)
			fragment.arguments = args
			return fragment
		}
	}
}

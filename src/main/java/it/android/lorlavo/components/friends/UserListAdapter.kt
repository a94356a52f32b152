/*
 * Lists user lists under a fixed message row, so adapter positions are shifted by one from the
 * list indices. Each row is tagged with its UserList, and a tap passes that list to
 * UserListClickListener.
 */
package it.android.lorlavo.components.friends

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.models.UserList

import io.caldeno.android.inflate

import it.android.lorlavo.R
import it.android.lorlavo.components.common.MessageViewHolder

class UserListAdapter(private val items: ArrayList<UserList>, private val listener: UserListClickListener)
	: RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

	/**
	 * getItemViewType returns these values, and onCreateViewHolder switches on them to build the
	 * holder.
	 */
	object Type {
		const val Message = 0
		const val Regular = 1
	}

	override fun onClick(view: View?) {
		// The view holder's bind sets the tag, so this cast gets the list of the tapped row.
		listener.onUserListClick(view!!.tag as UserList)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The first row is the message row, lists start at position 1
		if (position == 0) return

		if (holder is ListViewHolder) {
			// Position 3 binds items[2].
			holder.bind(items[position - 1])
		}
	}

	override fun getItemCount(): Int {
		// Adds the message row, so an empty list still shows one row.
		return items.size + 1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			Type.Message -> MessageViewHolder.create(parent, R.string.match_lists_create_list_message)
			Type.Regular -> {
				val view = ListViewHolder.create(parent)
				view.itemView.setOnClickListener(this)
				view
			}
			else -> throw RuntimeException("can't guess viewtype")
		}
	}

	override fun getItemViewType(position: Int): Int {
		return if (position == 0) Type.Message else Type.Regular
	}

	class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		companion object {
			fun create(parent: ViewGroup): ListViewHolder {
				return ListViewHolder(parent.inflate(R.layout.row_user_list))
			}
		}

		fun bind(list: UserList) {
			itemView.tag = list
			itemView.findViewById<TextView>(R.id.list).text = list.name
			// membersCount is turned into a String so setText does not read the number as a
			// resource ID.
			itemView.findViewById<TextView>(R.id.count).setText(list.membersCount.toString())
		}
	}

	interface UserListClickListener {
		fun onUserListClick(userList: UserList);
	}
}

/*
 * Shows the users who can be invited, optionally with a "select all" row first, and applies each
 * tap to a shared UserListManager. Taps on a row or its checkbox go through handleCheck, which
 * toggles the user's invited state. Taps on the auto-invite icon, or on a scheduled user, go to
 * InviteListener. The select-all row empties the manager's added and removed lists and then either
 * deselects everyone or adds every eligible user. After each change the adapter refreshes its rows
 * and posts the manager on the default EventBus.
 */
package it.android.lorlavo.components.matches.invites

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User

import io.caldeno.android.inflate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import it.android.lorlavo.R

import org.greenrobot.eventbus.EventBus

/**
 * When enableSelectAllButton is true, each adapter position is one higher than the user's index in
 * items.
 */
open class UserInviteAdapter(protected val items: Iterable<User>,
                              protected val manager: UserListManager,
                              private val listener: InviteListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    object Type {
        const val SELECT_ALL = 1
        const val REGULAR = 2
    }

    /**
     * Flips only when the select-all row is tapped; checking single users never changes it.
     */
    private var hasSelectedAll = false

    override fun onClick(view: View) {
        when(view.id) {
            R.id.auto_invite -> {
                // The User comes from the tag written by UserInviteViewHolder.bind.
                listener.onAutoInviteClick(view.tag as User)
            }
            R.id.checkbox, R.id.container -> {
                handleCheck(view.tag as User)
            }
            R.id.select_all -> {
                // Both lists are cleared before either branch runs. Deselecting therefore drops
                // every pending change, and selecting starts from an empty set of changes.
                manager.added.clear()
                manager.removed.clear()
                if (hasSelectedAll) {
                    hasSelectedAll = false
                    notifyDataSetChanged()
                    EventBus.getDefault().post(manager)
                } else {
                    hasSelectedAll = true
                    // Scheduled and immutably invited users are skipped, because checkbox toggling
                    // never applies to them. observeOn delivers the adds on the main thread. The
                    // refresh and post run once, in doOnComplete, after every add.
                    Observable.fromIterable(items)
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter { user -> !(manager.isScheduled(user) || manager.isImmutableInvited(user)) }
                            .doOnComplete { notifyDataSetChanged(); EventBus.getDefault().post(manager) }
                            .forEach { user -> manager.add(user) }
                }
            }
        }
    }

    private fun handleCheck(user: User) {
        // Immutably invited users are locked and ignore taps.
        if (manager.isImmutableInvited(user)) return

        // Switch to auto invite
        if (manager.isScheduled(user)) {
            listener.onAutoInviteClick(user)
            return
        }

        if (manager.isInvited(user)) {
            manager.remove(user)
        } else {
            manager.add(user)
        }
        // The index is shifted past the header row. For example, the user at index 2 is at adapter
        // position 3.
        val userItemPosition = items.indexOf(user)
        notifyItemChanged(if (enableSelectAllButton()) userItemPosition + 1 else userItemPosition)
        EventBus.getDefault().post(manager)
    }

    /**
     * Subclasses return false to drop the header row. The item count, the view type, binding and
     * handleCheck all read this value, so it has to stay constant for the adapter's lifetime.
     */
    open fun enableSelectAllButton(): Boolean {
        return true
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && enableSelectAllButton()) Type.SELECT_ALL else Type.REGULAR
    }

    override fun getItemCount(): Int {
        return if (enableSelectAllButton()) items.count() + 1 else items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type.SELECT_ALL -> {
                // The select-all row is never bound, so it only needs its click listener.
                SelectAllViewHolder(parent.inflate(R.layout.row_select_all))
                        .apply { itemView.findViewById<TextView>(R.id.select_all).setOnClickListener(this@UserInviteAdapter) }
            }
            Type.REGULAR -> {
                UserInviteViewHolder(parent.inflate(R.layout.row_invite_user)).apply {
                    // The row, the auto-invite icon and the checkbox all report to onClick, which
                    // dispatches on the view id.
                    itemView.setOnClickListener(this@UserInviteAdapter)
                    itemView.findViewById<ImageView>(R.id.auto_invite).setOnClickListener(this@UserInviteAdapter)
                    itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).setOnClickListener(this@UserInviteAdapter)
                }
            }
            else -> {
                throw RuntimeException("Can't guess view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserInviteViewHolder) {
            // The header at position 0 is a SelectAllViewHolder and falls through unbound, so
            // regular rows subtract one.
            if (enableSelectAllButton()) holder.bind(items.elementAt(position - 1), manager)
            else holder.bind(items.elementAt(position), manager)
        }
    }

    interface InviteListener {
        fun onAutoInviteClick(user: User)
    }

    class SelectAllViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Binds users into rows for the co-owners or blacklist editor. Each row shows the user and a
 * checkbox that is ticked when the shared UserListManager counts that user as a member. Clicks on
 * the row or the checkbox go to the click handling inherited from MemberEditAdapter.
 */
package it.android.lorlavo.components.settings

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User
import io.caldeno.android.gone
import io.caldeno.android.inflate
import it.android.lorlavo.R
import it.android.lorlavo.components.matches.invites.MemberEditAdapter

open class CoOwnersBlacklistEditAdapter(private val items: Iterable<User>,
                                   private val manager: UserListManager,
                                   private val isBlacklist: Boolean) : MemberEditAdapter(items, manager) {

    /**
     * elementAt walks a plain Iterable from its start. The list fragment passes an ArrayList here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CoOwnersBlacklistEditAdapter.ViewHolder).bind(items.elementAt(position), manager)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = CoOwnersBlacklistEditAdapter.ViewHolder(
                parent.inflate(R.layout.row_invite_user))

        // The cast relies on MemberEditAdapter implementing View.OnClickListener. The row and its
        // checkbox share one listener, and bind stores the current user in both of their tags.
        holder.itemView.setOnClickListener(this as View.OnClickListener)
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).setOnClickListener(this)
        // The row layout is shared with invitations, so the invite-status icons are hidden once,
        // when the holder is created.
        holder.itemView.findViewById<ImageView>(R.id.invited).gone()
        holder.itemView.findViewById<ImageView>(R.id.auto_invite).gone()

        return holder
    }

    private class ViewHolder(view: View): MemberEditAdapter.ViewHolder(view) {

        override fun bind(user: User, manager: UserListManager) {
            // Tags are set on every bind because recycled holders are reused for other positions.
            // A stale tag would point a click at the wrong user.
            itemView.tag = user
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).tag = user
            bindUser(user)

            // The checked state is set in both branches, so a recycled row never keeps the
            // previous user's tick.
            when (manager.isMember(user)) {
                true -> itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = true
                false -> itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = false
            }
        }
    }

}

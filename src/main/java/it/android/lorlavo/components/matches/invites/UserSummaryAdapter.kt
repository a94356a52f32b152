/*
 * Lists the pending changes held by a UserListManager: the users in added first, then those in
 * removed, each with a checkbox to flip it. Checking a box adds the user and unchecking removes
 * it. The list is then fully rebound and the manager is posted on EventBus. Unlike the invite
 * list, tags hold the adapter position as an Int, and getItem maps that position onto the two
 * lists. Users who are not invited are shown with their name struck through.
 */
package it.android.lorlavo.components.matches.invites

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User

import io.caldeno.android.gone
import io.caldeno.android.inflate
import io.caldeno.android.visible

import it.android.lorlavo.R

import org.greenrobot.eventbus.EventBus

open class UserSummaryAdapter(private val manager: UserListManager)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    override fun onClick(view: View) {
        when(view.id) {
            R.id.checkbox -> {
                val checkbox = view as AppCompatCheckBox
                // The tag is the adapter position written in ViewHolder.bind.
                val user = getItem(checkbox.tag as Int)
                if (checkbox.isChecked) manager.add(user) else manager.remove(user)
                // Both the count and getItem derive from the manager's lists, so the whole list is
                // rebound instead of a single row.
                notifyDataSetChanged()
                EventBus.getDefault().post(manager)
            }
        }
    }

    override fun getItemCount(): Int {
        return manager.addedCount + manager.removedCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reuses the invite row layout but keeps only the checkbox visible.
        return ViewHolder(parent.inflate(R.layout.row_invite_user))
                .apply {
                    itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).visible()
                    itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).setOnClickListener(this@UserSummaryAdapter)
                    itemView.findViewById<ImageView>(R.id.invited).gone()
                    itemView.findViewById<ImageView>(R.id.auto_invite).gone()
                }
    }

    private fun getItem(position: Int): User {
        // Added users come first. With addedCount 2 and removedCount 3, positions 0–1 map to
        // added[0..1] and positions 2–4 map to removed[0..2].
        return if (position >= 0 && position <= manager.addedCount - 1) manager.added[position] else manager.removed[position - manager.addedCount]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = getItem(position)
        (holder as ViewHolder).bind(position, user, manager)
    }

    class ViewHolder(view: View) : BaseUserViewHolder(view) {

        fun bind(position: Int, user: User, manager: UserListManager) {
            // The position, not the User, is stored, because onClick resolves users through
            // getItem.
            itemView.tag = position
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).tag = position

            bindUser(user)

            if (manager.isInvited(user)) {
                itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = true
                // Clearing only the strike-through bit keeps the other paint flags. This matters
                // because a recycled holder may still carry the strike from a removed user.
                itemView.findViewById<TextView>(R.id.name).paintFlags = itemView.findViewById<TextView>(R.id.name).paintFlags.and(STRIKE_THRU_TEXT_FLAG.inv())
            } else {
                itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = false
                // Strike text view
                itemView.findViewById<TextView>(R.id.name).paintFlags = itemView.findViewById<TextView>(R.id.name).paintFlags.or(STRIKE_THRU_TEXT_FLAG)
            }
        }
    }
}

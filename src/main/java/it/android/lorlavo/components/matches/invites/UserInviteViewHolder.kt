/*
 * Fills an invite row for one user and stores that User in the tags of the row and of its three
 * controls, so the adapter's click handler can recover it. bindUser fills the shared user fields.
 * The manager's state then decides which control is shown. An immutable invite shows the invited
 * icon, invited and not-invited users show a checked or unchecked checkbox, and scheduled users
 * show the auto-invite icon.
 */
package it.android.lorlavo.components.matches.invites

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox

import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User

import io.caldeno.android.gone
import io.caldeno.android.visible

import it.android.lorlavo.R

open class UserInviteViewHolder(view: View)
    : BaseUserViewHolder(view) {

    open fun bind(user: User, manager: UserListManager) {
        // UserInviteAdapter.onClick casts these tags to User, so they must hold the User and not
        // the position.
        itemView.tag = user
        itemView.findViewById<ImageView>(R.id.invited).tag = user
        itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).tag = user
        itemView.findViewById<ImageView>(R.id.auto_invite).tag = user

        bindUser(user)

        // The states are tested in this order and the first match wins, so an immutable invite
        // takes precedence over the invited check.
        if (manager.isImmutableInvited(user)) {
            itemView.findViewById<ImageView>(R.id.invited).visible()
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).gone()
            itemView.findViewById<ImageView>(R.id.auto_invite).gone()
        } else if (manager.isInvited(user)) {
            itemView.findViewById<ImageView>(R.id.invited).gone()
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).visible()
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = true
            itemView.findViewById<ImageView>(R.id.auto_invite).gone()
        } else if (manager.isNotInvited(user)) {
            itemView.findViewById<ImageView>(R.id.invited).gone()
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).visible()
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = false
            itemView.findViewById<ImageView>(R.id.auto_invite).gone()
        } else if (manager.isScheduled(user)) {
            itemView.findViewById<ImageView>(R.id.invited).gone()
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).gone()
            itemView.findViewById<ImageView>(R.id.auto_invite).visible()
        }
    }
}

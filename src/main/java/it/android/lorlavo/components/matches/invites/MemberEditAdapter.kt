/*
 * Shows users as checkbox rows for editing a list's membership. A tap on the row or on its
 * checkbox recovers the User stored in that view's tag and toggles it in the shared
 * UserListManager. The row is then redrawn and the manager is posted on the EventBus. Tags are set
 * in bind, so a row can only be toggled after it has been bound.
 */
package it.android.lorlavo.components.matches.invites

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User
import com.hbb20.R

import io.caldeno.android.gone
import io.caldeno.android.inflate

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

open class MemberEditAdapter(private val items: Iterable<User>, private val manager: UserListManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Both the row container and its checkbox use this listener and carry the same User in their
     * tag, so tapping either one toggles the same user.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when(view.id) {
                it.android.lorlavo.R.id.container -> {
                    handleClick(view.tag as User)
                }

                R.id.checkbox -> {
                    handleClick(view.tag as User)
                }
            }
        }
    }

    /**
     * Adds the user if the manager does not list it and removes it if it does. The row is then
     * redrawn so the checkbox matches the new state, and the manager is posted on the default
     * EventBus so subscribers see the changed selection.
     */
    private fun handleClick(user: User) {
        if (!manager.isMember(user)) {
            Timber.i("adding %s", user.uiName())
            manager.add(user)
        } else {
            Timber.i("removing %s", user.uiName())
            manager.remove(user)
        }

        notifyItemChanged(items.indexOf(user))
        EventBus.getDefault().post(manager)
    }

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items.elementAt(position), manager)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The invite row layout is reused here. Its invited and auto-invite icons are hidden
        // because editing shows only the checkbox.
        val holder = ViewHolder(parent.inflate(it.android.lorlavo.R.layout.row_invite_user))
        holder.itemView.setOnClickListener(this)
        holder.itemView.findViewById<AppCompatCheckBox>(it.android.lorlavo.R.id.checkbox).setOnClickListener(this)
        holder.itemView.findViewById<ImageView>(it.android.lorlavo.R.id.invited).gone()
        holder.itemView.findViewById<ImageView>(it.android.lorlavo.R.id.auto_invite).gone()
        return holder
    }

    open class ViewHolder(view: View) : UserInviteViewHolder(view) {

        override fun bind(user: User, manager: UserListManager) {
            // onClick reads these tags back. They are set on every bind so that a recycled row
            // never keeps the previous user.
            itemView.tag = user
            itemView.findViewById<AppCompatCheckBox>(it.android.lorlavo.R.id.checkbox).tag = user
            bindUser(user)
            itemView.findViewById<AppCompatCheckBox>(it.android.lorlavo.R.id.checkbox).isChecked = manager.isMember(user)
        }
    }
}

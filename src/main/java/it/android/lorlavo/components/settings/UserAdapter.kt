/*
 * Shows a list of User items in row_user rows and reports the User of a tapped row to a
 * UserClickListener. Every row view gets the adapter itself as its click listener, and onClick
 * casts the clicked view's tag to User. So the tag must hold a User after binding.
 */
package it.android.lorlavo.components.settings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.models.User
import io.caldeno.android.inflate
import it.android.lorlavo.R
import it.android.lorlavo.components.listeners.UserClickListener
import it.android.lorlavo.components.matches.invites.BaseUserViewHolder

open class UserAdapter(private val items: Iterable<User>, private val listener: UserClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        View.OnClickListener {

    override fun onClick(view: View?) {
        view?.tag?.let {
            listener.onUserClick(it as User)
        }
    }

    override fun getItemCount(): Int {
        // Because items is only an Iterable, count and elementAt may walk it from the start on
        // each call when it is not a List.
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = BaseUserViewHolder(parent.inflate(R.layout.row_user))
        holder.itemView.setOnClickListener(this)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseUserViewHolder).bindUser(items.elementAt(position))
    }
}

/*
 * Shows a list of users with a follow button on each row and forwards clicks to a
 * FollowClickListener. Each row view and its follow button carry the bound User as their tag. The
 * adapter is the one click listener for both, and it reads the tag back to choose the callback.
 * The follow icon and the follow-or-unfollow choice both come from user.me.isFollowing, and the
 * button is hidden on the user's own row. The adapter never changes items itself, so a follow
 * change shows only after the data is rebound.
 */
package it.android.lorlavo.components.user

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.models.User
import io.caldeno.android.gone
import io.caldeno.android.inflate
import io.caldeno.android.visible
import it.android.lorlavo.R
import it.android.lorlavo.components.matches.invites.BaseUserViewHolder

/**
 * items is an Iterable, so getItemCount and elementAt may walk it from the start on each call.
 */
open class UserFollowerAdapter(private val items: Iterable<User>, private val listener: FollowClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    interface FollowClickListener{
        fun onFollow(user: User)
        fun onUserClick(user: User)
        fun onUnfollow(user: User)
    }

    open class ViewHolder(view: View) : BaseUserViewHolder(view) {

        open fun bind(user: User) {

            // Tags are reset on every bind, so a recycled view reports the user it now shows, not
            // the one it first showed.
            itemView.tag = user
            itemView.findViewById<AppCompatImageButton>(R.id.follow).tag = user

            bindUser(user)

            // The button is hidden on the user's own row, so no follow or unfollow callback can
            // fire for it.
            if(user.me.isMyself) {
                itemView.findViewById<AppCompatImageButton>(R.id.follow).gone()
            } else {
                itemView.findViewById<AppCompatImageButton>(R.id.follow).visible()

                if(user.me.isFollowing) {
                    itemView.findViewById<AppCompatImageButton>(R.id.follow).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_following_small))
                } else {
                    itemView.findViewById<AppCompatImageButton>(R.id.follow).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_follow_small))
                }
            }

        }

    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Listeners are attached once per holder, not per bind. They stay correct on reuse because
        // onClick reads the tag.
        val viewHolder: ViewHolder = ViewHolder(parent.inflate(R.layout.row_follower_user))

        viewHolder.itemView.setOnClickListener(this)
        viewHolder.itemView.findViewById<AppCompatImageButton>(R.id.follow).setOnClickListener(this)

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items.elementAt(position))
    }

    override fun onClick(v: View?) {

        // Row clicks are matched by R.id.container, so the row root must carry that id. Clicks on
        // views with any other id are ignored.
        when(v!!.id) {
            R.id.follow -> {
                val user: User = v.tag as User
                // isFollowing is read from the tagged User at click time. For example, true calls
                // onUnfollow.
                if(user.me.isFollowing) {
                    listener.onUnfollow(user)
                } else {
                    listener.onFollow(user)
                }
            }
            R.id.container -> {
                // A view whose tag is still null produces no callback.
                if(v.tag != null) {
                    listener.onUserClick(v.tag as User)
                }
            }
        }

    }
}

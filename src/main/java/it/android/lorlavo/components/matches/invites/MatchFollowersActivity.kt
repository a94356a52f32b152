/*
 * Shows a read-only list of a match's followers. It reuses the admin followers list fragment but
 * swaps in an adapter that adds a header row and hides the invite controls on every user row. The
 * match id travels from start through the "match_id" intent extra into the fragment's arguments.
 * Tapping a follower's row container opens that user's profile, and every other click goes to the
 * inherited adapter handler.
 */
package it.android.lorlavo.components.matches.invites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.managers.UserListManager
import com.lorlavo.sdk.models.User
import io.caldeno.android.gone
import io.caldeno.android.inflate
import io.caldeno.android.ui.UpperActivity
import it.android.lorlavo.R
import it.android.lorlavo.components.user.ProfileActivity
import java.util.ArrayList

class MatchFollowersActivity : UpperActivity() {

    override fun getFragment(): ImmutableMatchFollowersListFragment {
        return ImmutableMatchFollowersListFragment.newInstance(intent.getIntExtra("match_id", -1))
    }

    override fun getActivityTitle(): Int {
        return R.string.match_follower
    }

    /**
     * Only the adapter is replaced; everything else is inherited from the admin fragment.
     */
    class ImmutableMatchFollowersListFragment : it.android.lorlavo.components.matches.admin.MatchFollowersListFragment() {

        companion object {

            /**
             * Stores the match id in the fragment arguments under "match_id". The value is -1 when
             * the activity was launched without that extra.
             */
            fun newInstance(match_id: Int): ImmutableMatchFollowersListFragment {
                val fragment = ImmutableMatchFollowersListFragment()
                val arguments = Bundle()
                arguments.putInt("match_id", match_id)
                fragment.arguments = arguments
                return fragment
            }

        }

        override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
            return ImmutableFollowersInviteAdapter(items, UserListManager(), this)
        }

        inner class ImmutableFollowersInviteAdapter(items: Iterable<User>, manager: UserListManager, listener: UserInviteAdapter.InviteListener) : FollowersInviteAdapter(items, manager, listener) {

            /**
             * View type codes: 1 marks the header row and 2 every user row, and getItemViewType
             * chooses between them by position alone.
             */
            val TextEntry = 1
            val RegularEntry = 2

            override fun onClick(view: View) {
                if (view != null) {
                    // A tap on a row container opens the profile of the User stored in the view's
                    // tag, and only while the fragment is attached to an activity. The inherited
                    // click handling is skipped for these taps.
                    if (view.id == R.id.container) {
                        activity?.let { ProfileActivity.start(it, (view.tag as User).id) }
                        return
                    }
                }

                super.onClick(view)
            }

            override fun getItemViewType(position: Int): Int {
                return if (position == 0) {
                    TextEntry
                } else {
                    RegularEntry
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Only the header needs its own layout; user rows use the inherited view holder.
                return if (viewType == TextEntry) TextViewHolder(parent.inflate(R.layout.followers_text_entry))
                else super.onCreateViewHolder(parent, viewType)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The header's holder is not a UserInviteViewHolder, so it is left unbound.
                if (holder is UserInviteViewHolder) {
                    // position 0 is the text header, so user rows are shifted by one
                    val user = items.elementAt(position - 1)
                    // For example, with three followers, position 3 binds the third user, at items
                    // index 2.
                    holder.bind(user, manager)

                    val invited = holder.itemView.findViewById<ImageView>(R.id.invited)
                    // After the inherited bind, the invited marker, checkbox and auto-invite icon
                    // are hidden, leaving only the user's details. This runs on every bind, so
                    // recycled rows stay hidden too.
                    invited.gone()
                    val checkbox = holder.itemView.findViewById<AppCompatCheckBox>(R.id.checkbox)
                    checkbox.gone()
                    val autoinvite = holder.itemView.findViewById<ImageView>(R.id.auto_invite)
                    autoinvite.gone()
                }
            }

            override fun getItemCount(): Int {
                // Adds one row for the header: three followers give four rows, positions 0 to 3.
                return super.getItemCount() + 1
            }

            inner class TextViewHolder(view: View) : RecyclerView.ViewHolder(view)
        }

    }

    companion object {
        /**
         * Puts the id under "match_id", the key getFragment reads.
         */
        fun start(activity: Activity, matchId: Int) {
            val startIntent = Intent(activity, MatchFollowersActivity::class.java)
            startIntent.putExtra("match_id", matchId)
            activity.startActivity(startIntent)
        }
    }
}

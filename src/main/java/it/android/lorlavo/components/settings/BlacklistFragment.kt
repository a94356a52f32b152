/*
 * Shows the blacklist through CoOwnersFragment's list flow. It supplies the blacklist call for the
 * current page, the empty-state text and an adapter, and the fab opens the shared edit screen in
 * "blacklist" mode. The adapter puts a help message row first, so every user row sits one position
 * after its index in items.
 */
package it.android.lorlavo.components.settings

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.User
import it.android.lorlavo.R
import it.android.lorlavo.components.listeners.UserClickListener
import it.android.lorlavo.components.common.MessageViewHolder
import it.android.lorlavo.components.matches.invites.BaseUserViewHolder
import java.util.ArrayList

class BlacklistFragment : CoOwnersFragment() {
    override fun onFabClick() {
        CoOwnersBlacklistEditActivity.start(this, "blacklist")
    }

    override fun getData() : Result {
        return UserApi().getBlacklist(page)
    }

    override fun getEmptyText() : String {
        return getString(R.string.blacklist_help_message)
    }

    override fun getAdapter(items: ArrayList<User>): RecyclerView.Adapter<RecyclerView.ViewHolder> = CoOwnersBlacklistAdapter(items, this)

    class CoOwnersBlacklistAdapter(private val items : Iterable<User>, private val listener: UserClickListener) : UserAdapter(items, listener) {
        object Type {
            const val Message = 2
        }

        // The first row is the help message
        override fun getItemCount(): Int {
            // The extra row is the help message at position 0, so an empty blacklist still shows
            // one row.
            return super.getItemCount() + 1
        }

        override fun getItemViewType(position: Int): Int {
            if (position == 0) {
                return Type.Message
            }

            return super.getItemViewType(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            if (viewType == Type.Message) {
                return MessageViewHolder.create(parent, R.string.blacklist_help_message)
            }

            return super.onCreateViewHolder(parent, viewType)
        }

        // Row 0 receives its text when it is created, so nothing is bound here. Other rows map to
        // items[position - 1], so position 3 shows the third user.
        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            if (position == 0) {
                return
            }

            (holder as BaseUserViewHolder).bindUser(items.elementAt(position - 1))
        }

    }

    companion object {
        fun newInstance(): Fragment {
            return BlacklistFragment()
        }
    }
}

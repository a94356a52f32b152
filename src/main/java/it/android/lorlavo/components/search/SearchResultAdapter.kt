/*
 * Displays a mixed list of User and Structure items in a RecyclerView, with optional sticky
 * section headers. Each item's runtime type picks its view type, which also serves as its header
 * id, so with showSections on, rows of the same type share a users or structures header. A row
 * click reads the model back from the row view's tag and forwards it to the matching listener. The
 * list is held by reference, so its size and contents are read on each call.
 */
package it.android.lorlavo.components.search

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.models.Structure
import com.lorlavo.sdk.models.User
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import io.caldeno.android.inflate
import it.android.lorlavo.R
import it.android.lorlavo.components.listeners.StructureClickListener
import it.android.lorlavo.components.listeners.UserClickListener
import it.android.lorlavo.components.structures.StructureViewHolder
import it.android.lorlavo.ui.ImageUtils
import java.util.ArrayList

/**
 * Items must all be User or Structure instances, because getItemViewType throws for anything else.
 */
open class SearchResultAdapter(private val items: ArrayList<Any>, private val listener: UserClickListener,
                               private val structureListener: StructureClickListener,
                               private val showSections: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    object Type {
        const val USER = 1
        const val STRUCTURE = 2
    }

    override fun getHeaderId(position: Int): Long {
        // -1 matches no Type branch in onBindHeaderViewHolder, so no header text is bound when
        // sections are off.
        if (!showSections) return -1
        // For example, items [User, User, Structure] give header ids 1, 1, 2.
        return getItemViewType(position).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // The parent is asserted non-null, so a null parent throws NullPointerException.
        val view = parent?.inflate(R.layout.row_search_section)!!
        return SearchSectionViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (getHeaderId(position).toInt()) {
            Type.USER -> {
                val viewHolder = holder as SearchSectionViewHolder
                val string = viewHolder.itemView.context.getString(R.string.search_section_users)
                viewHolder.bind(string)
            }
            Type.STRUCTURE -> {
                val viewHolder = holder as SearchSectionViewHolder
                val string = viewHolder.itemView.context.getString(R.string.search_section_structures)
                viewHolder.bind(string)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is User) {
            return Type.USER
        }
        if (item is Structure) {
            return Type.STRUCTURE
        }
        // Reaching this line means the item is neither a User nor a Structure.
        throw Exception()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            Type.USER -> {
                val viewHolder = UserViewHolder(parent.inflate(R.layout.row_search_user))
                // The listener is attached once per holder and reads the tag at click time, so a
                // recycled row reports the user it was last bound to; UserViewHolder.bind sets
                // that tag.
                viewHolder.itemView.setOnClickListener { view ->
                    listener.onUserClick(view.tag as User)
                }
                return viewHolder
            }
            Type.STRUCTURE -> {
                val viewHolder = StructureViewHolder(parent.inflate(R.layout.row_structure_matches))
                // The cast expects the row's tag to hold a Structure by the time it is clicked.
                viewHolder.itemView.setOnClickListener { view ->
                    structureListener.onStructureClick(view.tag as Structure)
                }
                return viewHolder
            }
        }
        // Only the two types returned by getItemViewType are expected here; any other value
        // throws.
        throw Exception()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class was chosen from the item type in onCreateViewHolder, so these casts
        // match the item at this position.
        when (holder) {
            is UserViewHolder -> {
                holder.bind(items[position] as User)
            }
            is StructureViewHolder -> {
                holder.bind(items[position] as Structure)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SearchSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(s: String) {
            (itemView.findViewById(R.id.text) as TextView).text = s
        }
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(u: User) {
            // The tag has to be set here because the click listener from onCreateViewHolder casts
            // it back to User.
            itemView.tag = u
            itemView.findViewById<TextView>(R.id.name).text = u.uiName()
            itemView.findViewById<TextView>(R.id.info).text = u.subTitle
            ImageUtils.setAvatar(itemView.findViewById<ImageView>(R.id.picture), u.uiAvatar())
        }
    }
}

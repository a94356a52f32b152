/*
 * Shows a list of detail rows for a structure, where each row has an icon, a title, an optional
 * subtitle, an optional right icon, an optional click action and an optional callback that gets
 * the title TextView. Callers add rows through addItem, which only appends to the list and does
 * not notify the RecyclerView. onBindViewHolder passes each Entry to ViewHolder.bind and then sets
 * the separator from the row's position. Recycled holders keep whatever the last bind left on
 * them, so each bind step also resets what it sets: the click listener, the right icon and the
 * subtitle.
 */
package it.android.lorlavo.components.structures

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.caldeno.android.gone
import io.caldeno.android.inflate
import io.caldeno.android.invisible
import io.caldeno.android.loadDrawable
import io.caldeno.android.visible

import it.android.lorlavo.R

class StructureDetailRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row's data; a null subtitle, rightIcon, onClick or bindBlock hides the matching view,
     * leaves the row without a listener, or skips the hook.
     */
    data class Entry(
        val icon: Int,
        val title: String,
        val subtitle: String?,
        val rightIcon: Int?,
        val onClick: (() -> Unit)?,
        val bindBlock: ((TextView) -> Unit)?,
    )

    /**
     * Backing list; insertion order is display order, and rows are never removed.
     */
    private val items = arrayListOf<Entry>()

    override fun getItemCount() = items.size

    /**
     * A call with five arguments resolves to this overload, which stores a null bindBlock.
     */
    fun addItem(
        icon: Int,
        title: String,
        subtitle: String?,
        rightIcon: Int?,
        onClick: (() -> Unit)?,
    ) {
        items += Entry(icon, title, subtitle, rightIcon, onClick, null)
    }

    fun addItem(
        icon: Int,
        title: String,
        subtitle: String?,
        rightIcon: Int?,
        onClick: (() -> Unit)?,
        bindBlock: ((TextView) -> Unit)?,
    ) {
        items += Entry(icon, title, subtitle, rightIcon, onClick, bindBlock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder.create(parent)

    /**
     * The cast holds because onCreateViewHolder only ever creates ViewHolder. With 3 items,
     * position 2 equals itemCount - 1 and hides the separator, while positions 0 and 1 show it.
     * Both branches are needed because a recycled last-row view may be reused higher up the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position])
        // The last row has no separator below it
        if (position == itemCount - 1) {
            holder.itemView.findViewById<View>(R.id.separator).invisible()
        } else {
            holder.itemView.findViewById<View>(R.id.separator).visible()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(viewGroup: ViewGroup): ViewHolder {
                return ViewHolder(
                    viewGroup.inflate(R.layout.row_structure_detail_row)
                )
            }
        }

        /**
         * bindBlock runs after title(), so anything it does to the title view wins over the plain
         * text set there.
         */
        fun bind(entry: Entry) {
            icon(entry)
            title(entry)
            subtitle(entry)
            rightIcon(entry)
            onClick(entry)
            entry.bindBlock?.let {
                it(itemView.findViewById<TextView>(R.id.title))
            }
        }

        /**
         * Passing null clears the listener, so a recycled row does not keep the previous row's
         * action.
         */
        private fun onClick(entry: Entry) {
            entry.onClick?.let { onClick ->
                itemView.setOnClickListener { onClick() }
            } ?: itemView.setOnClickListener(null)
        }

        private fun rightIcon(entry: Entry) {
            if (entry.rightIcon != null) {
                itemView.findViewById<ImageView>(R.id.right_icon).loadDrawable(entry.rightIcon)
                itemView.findViewById<ImageView>(R.id.right_icon).visible()
            } else {
                itemView.findViewById<ImageView>(R.id.right_icon).gone()
            }
        }

        private fun icon(entry: Entry) {
            itemView.findViewById<ImageView>(R.id.iv_title).loadDrawable(entry.icon)
        }

        private fun title(entry: Entry) {
            itemView.findViewById<TextView>(R.id.title).text = entry.title
        }

        /**
         * Both null and "" hide the subtitle.
         */
        private fun subtitle(entry: Entry) {
            if (entry.subtitle.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.subtitle).gone()
            } else {
                itemView.findViewById<TextView>(R.id.subtitle).text = entry.subtitle
                itemView.findViewById<TextView>(R.id.subtitle).visible()
            }
        }
    }
}

/*
 * Base RecyclerView adapter over an iterable of items that can add one extra loading row at the
 * end. A flag decides whether getItemCount counts that row and whether the last position reports
 * the Loaded view type. addLoader and removeLoader flip the flag and notify the insert or removal.
 * The only holder this class builds is the footer.
 */
package io.caldeno.android.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.caldeno.android.R
import io.caldeno.android.inflate

import timber.log.Timber

abstract class ListAdapter<T>(private val items: Iterable<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type reported for the footer row; a subclass's own view types must differ from this one
     * to be told apart.
     */
    object ItemType {
        const val Loaded = 120
    }

    private var isFooterLoadingAdded = false

    protected fun isLastPosition(position: Int) = position == itemCount - 1

    fun addLoader() {
        Timber.v("Added loader")
        isFooterLoadingAdded = true
        // The flag is set first, so itemCount - 1 is already the new footer index; with 5 items
        // that is 5.
        notifyItemInserted(itemCount - 1)
    }

    fun removeLoader() {
        Timber.v("Removed loader")
        isFooterLoadingAdded = false
        // With the flag cleared, itemCount equals the item count, which is the footer's old index.
        notifyItemRemoved(itemCount)
    }

    override fun getItemCount(): Int {
        return if (isFooterLoadingAdded) items.count() + 1 else items.count()
    }

    override fun getItemViewType(position: Int) =
        if (isFooterLoadingAdded && isLastPosition(position)) ItemType.Loaded else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            ItemType.Loaded -> LoaderFooterViewHolder.create(parent)

            else -> throw RuntimeException(
                String.format(
                    "ListAdapter can't handle this view type: %d",
                    viewType
                )
            )
        }

        return viewHolder
    }

    class LoaderFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup) = LoaderFooterViewHolder(
                parent.inflate(R.layout.row_loader)
            )
        }
    }
}

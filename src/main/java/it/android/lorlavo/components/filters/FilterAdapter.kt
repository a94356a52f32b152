/*
 * Feeds a RecyclerView with Setting rows in one of two layouts. When matches is non-null and
 * non-empty, the list is every match, then one separator row, then every sport; otherwise it is
 * just the sports. The row count, the view type and the index translation in binding all rest on
 * that same test, so they must change together.
 */
package it.android.lorlavo.components.filters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.models.Setting

import io.caldeno.android.inflate

import it.android.lorlavo.R
import it.android.lorlavo.components.settings.SettingViewHolder

class FilterAdapter(
    private val matches: Array<Setting>?,
    private val sports: Array<Setting>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The separator sits right after the last match: with 3 matches, position 3 is the separator.
     */
    override fun getItemViewType(position: Int): Int {
        return if (sportsAndMatches() && position == matches!!.size)
            Type.Separator
        else
            Type.Entry
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return when (viewType) {
            Type.Entry -> SettingViewHolder.create(parent)
            Type.Separator -> SeparatorViewHolder(parent.inflate(R.layout.row_separator))
            else -> throw Exception("Can't guess view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Separator rows have nothing to bind.
        if (holder !is SettingViewHolder)
            return

        if (sportsAndMatches()) {
            if (position < matches!!.size) {
                holder.bind(matches[position])
            } else {
                // skip the separator row that follows the matches
                val itemPosition = position - 1 - matches.size
                // With 3 matches, position 5 gives 5 - 1 - 3 = 1, so sports[1].
                holder.bind(sports[itemPosition])
            }
        } else {
            holder.bind(sports[position])
        }
    }

    /**
     * 3 matches and 4 sports give 3 + 4 + 1 = 8 rows, the extra one being the separator.
     */
    override fun getItemCount(): Int = if (!sportsAndMatches())
        sports.size
    else
        matches!!.size + sports.size + 1

    /**
     * An empty matches array is handled like null, so there is neither a matches section nor a
     * separator.
     */
    private fun sportsAndMatches(): Boolean = matches != null && matches.isNotEmpty()

    object Type {
        const val Entry = 1
        const val Separator = 2
    }

    class SeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Shows a match's side-against-side statistics as a list with a fixed layout: a header with the
 * two side names, a level bar, a separator, four labelled value rows, another separator, then one
 * value row per role. getItemViewType maps each position to one of the Types codes.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it by position from
 * the match's stats. The row order is split between getItemViewType, Positions and getItemCount,
 * so adding or moving a row means changing all three.
 */
package it.android.lorlavo.components.matches.stats

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.models.Match
import com.lorlavo.sdk.models.Side
import com.lorlavo.sdk.models.SideStat

import io.caldeno.android.inflate

import it.android.lorlavo.R

class MatchStatAdapter(private val match: Match?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and dispatched on in onCreateViewHolder.
     */
    object Types {
        const val Header = 0
        const val LevelBar = 1
        const val Separator = 2
        const val Value = 3
    }

    /**
     * Fixed positions of the value rows; RoleStart is the first role row, just after the separator
     * at position 7.
     */
    object Positions {
        const val AvgLevel = 3
        const val Prediction = 4
        const val Quotation = 5
        const val AvgAge = 6
        const val RoleStart= 8
    }

    /**
     * getItemViewType only yields codes 0 to 3, so the else branch is never reached through this
     * adapter's own types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        Types.Header -> HeaderViewHolder.create(parent)
        Types.LevelBar -> LevelViewHolder.create(parent)
        Types.Separator -> SeparatorViewHolder.create(parent)
        Types.Value -> ValueViewHolder.create(parent)
        else -> throw RuntimeException("can't guess view holder")
    }

    override fun getItemCount(): Int {
        if(match == null || match.stats== null) {
            return 0
        }
        // Eight fixed rows plus one per role; for example, 3 roles give 11 rows, with roles at
        // positions 8 to 10. Returning 0 when the match or its stats are missing means
        // onBindViewHolder, which relies on match!!, is never called.
        return Positions.RoleStart + match.stats.sides.roles.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Separator holders have no branch because their layout takes no data.
        when(viewHolder) {
            is HeaderViewHolder -> {
                viewHolder.bind(match!!.side1, match.side2)
            }
            is LevelViewHolder -> {
                // The bar shows the average level, the same stat as the value row at position 3.
                viewHolder.bind(match!!.stats.sides.avgLevel)
            }
            is ValueViewHolder -> {
                when (position) {
                    Positions.AvgLevel -> {
                        val stat = match!!.stats.sides.avgLevel
                        viewHolder.bind(viewHolder.itemView.resources.getString(R.string.level), stat.side1, stat.side2)
                    }
                    Positions.Prediction -> {
                        val stat = match!!.stats.sides.prediction
                        viewHolder.bind(viewHolder.itemView.resources.getString(R.string.prediction), stat.side1, stat.side2)
                    }
                    Positions.Quotation -> {
                        val stat = match!!.stats.sides.quotation
                        viewHolder.bind(viewHolder.itemView.resources.getString(R.string.quotations), stat.side1, stat.side2)
                    }
                    Positions.AvgAge -> {
                        val stat = match!!.stats.sides.avgAge
                        viewHolder.bind(viewHolder.itemView.resources.getString(R.string.match_stats_avg_age), stat.side1, stat.side2)
                    }
                    in Positions.RoleStart..itemCount -> {
                        val stat = match!!.stats.sides.roles[position - Positions.RoleStart]
                        viewHolder.bind(stat.name, stat.side1, stat.side2)
                    }
                }
            }
        }
    }

    /**
     * Position 7 is a separator even though Positions does not name it; every other position not
     * listed here, including every role row, is a value row.
     */
    override fun getItemViewType(position: Int): Int = when(position) {
        0 -> Types.Header
        1 -> Types.LevelBar
        2 -> Types.Separator
        7 -> Types.Separator
        else -> Types.Value
    }


    class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup) = HeaderViewHolder(parent.inflate(R.layout.row_stats_header))
        }

        fun bind(side1: Side, side2: Side) {
            itemView.findViewById<TextView>(R.id.left_team).text = side1.name
            itemView.findViewById<TextView>(R.id.right_team).text = side2.name
        }

    }

    class LevelViewHolder(view: View): RecyclerView.ViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup) = LevelViewHolder(parent.inflate(R.layout.row_stats_level))
        }

        /**
         * Progress takes the ForBar values truncated to Int, while the labels show the raw side1
         * and side2 values.
         */
        fun bind(stats: SideStat) {
            itemView.findViewById<ProgressBar>(R.id.pb1).progress = stats.side1ForBar.toInt()
            itemView.findViewById<ProgressBar>(R.id.pb2).progress = stats.side2ForBar.toInt()
            itemView.findViewById<TextView>(R.id.pnumber1).text = stats.side1.toString()
            itemView.findViewById<TextView>(R.id.pnumber2).text = stats.side2.toString()
        }

    }

    class SeparatorViewHolder(view: View): RecyclerView.ViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup) = SeparatorViewHolder(parent.inflate(R.layout.row_stats_separator))
        }

    }

    class ValueViewHolder(view: View): RecyclerView.ViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup) = ValueViewHolder(parent.inflate(R.layout.row_stats_value))
        }

        /**
         * Values are shown with Float.toString, so 3 appears as "3.0".
         */
        fun bind(label: String, leftValue: Float, rightValue: Float) {
            itemView.findViewById<TextView>(R.id.value_label).text = label
            itemView.findViewById<TextView>(R.id.left_value).text = leftValue.toString()
            itemView.findViewById<TextView>(R.id.right_value).text = rightValue.toString()
        }

    }

}

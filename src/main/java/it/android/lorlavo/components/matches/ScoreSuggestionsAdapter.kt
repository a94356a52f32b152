/*
 * A RecyclerView adapter that shows one row per score suggestion, with the suggesting user's
 * display name and the score text. Rows are inflated from one layout and bound through its view
 * binding. A separator is hidden only on the final row.
 */
package it.android.lorlavo.components.matches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.models.ScoreSuggestions

import io.caldeno.android.gone
import io.caldeno.android.visible

import it.android.lorlavo.R

import it.android.lorlavo.databinding.RowScoreSuggestionsBinding

class ScoreSuggestionsAdapter(var items: ArrayList<ScoreSuggestions>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_score_suggestions, parent, false)
        return ViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ScoreSuggestionsAdapter.ViewHolder).bind(items[position])
        // Both branches are needed because recycled views keep their earlier visibility. With 3
        // items, positions 0 and 1 show the separator and position 2 hides it.
        if (position == itemCount - 1) {
            RowScoreSuggestionsBinding.bind(holder.itemView).separator.gone()
        } else {
            RowScoreSuggestionsBinding.bind(holder.itemView).separator.visible()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(scoreSuggestions: ScoreSuggestions) {
            // The binding is recreated from itemView on each line, so no reference to the binding
            // is kept in the holder.
            RowScoreSuggestionsBinding.bind(itemView).name.text = scoreSuggestions.user.uiName()
            RowScoreSuggestionsBinding.bind(itemView).vote.text = scoreSuggestions.uiScore()
        }
    }

    override fun getItemCount() = items.size
}

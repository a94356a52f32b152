/*
 * Binds the action row of a structure's detail screen: the new match, follow and directions
 * buttons. Each of the three buttons gets the Structure as its tag, so click handling can read
 * which structure it acts on.
 */
package it.android.lorlavo.components.structures

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.models.Structure
import it.android.lorlavo.R

class ActionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(structure: Structure) {
        itemView.findViewById<TextView>(R.id.new_match).tag = structure
        itemView.findViewById<TextView>(R.id.follow).tag = structure
        itemView.findViewById<TextView>(R.id.directions).tag = structure

        // The follow label and its top drawable switch together on structure.me.isFollowing. Both
        // branches set both, so a recycled row never keeps the previous state.
        if (structure.me.isFollowing) {
            itemView.findViewById<TextView>(R.id.follow).text = itemView.context.getString(R.string.following)
            itemView.findViewById<TextView>(R.id.follow).setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(itemView.context, R.drawable.ic_following_structure), null, null)
        } else {
            itemView.findViewById<TextView>(R.id.follow).text = itemView.context.getString(R.string.follow)
            itemView.findViewById<TextView>(R.id.follow).setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(itemView.context, R.drawable.ic_not_following_structure), null, null)
        }
    }
}

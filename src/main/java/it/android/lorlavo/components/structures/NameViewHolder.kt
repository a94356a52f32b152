/*
 * Binds a structure's name, address and phone number into the header row. The phone text is
 * underlined and tagged with the Structure.
 */
package it.android.lorlavo.components.structures

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.models.Structure
import it.android.lorlavo.R

class NameViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(structure: Structure) {
        itemView.findViewById<TextView>(R.id.name).text = structure.name
        itemView.findViewById<TextView>(R.id.address).text = structure.address
        itemView.findViewById<TextView>(R.id.phone).text = structure.phone
        itemView.findViewById<TextView>(R.id.phone).tag = structure
        // ORing with the current flags adds the underline and keeps any other paint flags the view
        // already has.
        itemView.findViewById<TextView>(R.id.phone).setPaintFlags(itemView.findViewById<TextView>(R.id.phone).paintFlags or Paint.UNDERLINE_TEXT_FLAG)
    }
}

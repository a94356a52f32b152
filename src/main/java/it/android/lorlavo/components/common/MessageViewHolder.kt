/*
 * Builds a list row that shows one fixed message, where message is a string resource id passed to
 * TextView.setText; the text is set once at creation, since the holder has no bind method.
 */
package it.android.lorlavo.components.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.caldeno.android.inflate

import it.android.lorlavo.R

class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup, message: Int): MessageViewHolder {
            val holder = MessageViewHolder(
                parent.inflate(R.layout.row_user_list_message)
            )
            holder.itemView.findViewById<TextView>(R.id.message).setText(message)

            return holder
        }
    }
}

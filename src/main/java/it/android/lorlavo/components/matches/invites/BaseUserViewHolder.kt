/*
 * Fills a user list row with the user's name and avatar, and stores the user as the row view's tag
 * so that code holding the view can read it back.
 */
package it.android.lorlavo.components.matches.invites

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.models.User
import com.stripe.android.payments.R

import it.android.lorlavo.ui.ImageUtils

open class BaseUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindUser(user: User) {
        itemView.tag = user
        itemView.findViewById<TextView>(R.id.name).text = user.uiName()
        ImageUtils.setAvatar(itemView.findViewById<ImageView>(it.android.lorlavo.R.id.avatar), user.uiAvatar())
    }

}

/*
 * Builds list rows for RichLocation suggestions, one platform single-line text row per item, drawn
 * with black text.
 */
package it.android.lorlavo.components.login

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import io.caldeno.android.libs.models.RichLocation

import it.android.lorlavo.R

class LocationSuggestionAdapter(context: Context, resource: Int, objects: MutableList<RichLocation>)
    : ArrayAdapter<RichLocation>(context, R.layout.row_player, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Shadowing allows a recycled row to be reused or a new one to be inflated under the same
        // name.
        @Suppress("NAME_SHADOWING") var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        }
        val view = convertView?.findViewById<TextView>(android.R.id.text1)
        view?.setTextColor(Color.BLACK)
        // The row's text is whatever RichLocation.toString() returns.
        view?.text = getItem(position).toString()
        return convertView!!
    }
}

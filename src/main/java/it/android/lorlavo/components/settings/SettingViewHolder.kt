/*
 * Shows one Setting as a row with a label and a checkbox, and writes the checkbox state back into
 * the Setting's value as "1" or "0". create inflates the row and makes a tap on the label toggle
 * the checkbox, which then fires the listener that bind installs.
 */
package it.android.lorlavo.components.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.models.Setting
import io.caldeno.android.inflate
import it.android.lorlavo.R
import timber.log.Timber

class SettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun create(parent: ViewGroup): SettingViewHolder {
            val holder = SettingViewHolder(parent.inflate(R.layout.row_setting))
            holder.itemView.findViewById<TextView>(R.id.name).setOnClickListener {
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.check).toggle()
            }
            return holder
        }
    }

    fun bind(setting: Setting) {
        itemView.findViewById<TextView>(R.id.name).text = setting.label
        // Clearing the old listener first stops the isChecked assignment below from writing into
        // the Setting this recycled row showed before.
        itemView.findViewById<AppCompatCheckBox>(R.id.check).setOnCheckedChangeListener(null)
        // Any value other than "1", null included, shows as unchecked.
        itemView.findViewById<AppCompatCheckBox>(R.id.check).isChecked = setting.value == "1"
        itemView.tag = setting

        itemView.findViewById<AppCompatCheckBox>(R.id.check).tag = setting
        itemView.findViewById<AppCompatCheckBox>(R.id.check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isChecked) {
                setting.value = "1"
            } else {
                setting.value = "0"
            }
            Timber.i("changed value")
        }
    }
}

/*
 * Lists the notification sections. Each row has a title and a nested RecyclerView that shows that
 * section's preferences through NotificationDetailsAdapter. Rows are inflated in
 * onCreateViewHolder, where the layout's unused button and progress bar are hidden once. Each bind
 * then sets the title and gives the nested list a new layout manager and adapter.
 */
package it.android.lorlavo.components.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.models.NotificationSettings
import io.caldeno.android.gone
import it.android.lorlavo.R
import java.util.ArrayList

class NotificationSectionsAdapter(private val items: ArrayList<NotificationSettings>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_notification_section, parent, false)

        val holder = ViewHolder(view)

        // the row layout has controls that are not used here
        gone(holder.itemView.findViewById<AppCompatButton>(R.id.more_feed_dashboard))
        gone(holder.itemView.findViewById<ProgressBar>(R.id.progress))

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        holder.itemView.findViewById<TextView>(R.id.title).text = item.label

        holder.itemView.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(holder.itemView.context)
        // A new adapter is created on every bind over item.preferences, so a recycled row shows
        // only the section now at this position.
        holder.itemView.findViewById<RecyclerView>(R.id.rv).adapter = NotificationDetailsAdapter(item.preferences)
    }

    override fun getItemCount(): Int = items.size
}

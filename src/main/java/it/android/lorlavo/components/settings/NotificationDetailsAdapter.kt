/*
 * Binds each notification Setting to a row with a label and a switch, and saves each toggle. Every
 * bind builds its own Rx chain on the switch's clicks. After a second with no clicks, the chain
 * reads the switch, drops a state equal to the last one sent, and saves on an io thread. It passes
 * only false BooleanValue results back to the main thread, where the row is reverted and rebound.
 * The last row hides its separator.
 */
package it.android.lorlavo.components.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.SettingsApi
import com.lorlavo.sdk.caldeno.core.results.BooleanValue
import com.lorlavo.sdk.models.Setting
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.android.lorlavo.R
import java.util.concurrent.TimeUnit
import timber.log.Timber

class NotificationDetailsAdapter(private val items: Array<Setting>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_notification_detail, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        holder.itemView.findViewById<TextView>(R.id.title).text = item.label
        holder.itemView.findViewById<SwitchCompat>(R.id.switch1).isChecked = item.isActive

        val observable = RxView.clicks(holder.itemView.findViewById<SwitchCompat>(R.id.switch1))
                .observeOn(AndroidSchedulers.mainThread())
                // wait for the switch to settle before saving
                .debounce(1000, TimeUnit.MILLISECONDS)
                .map({
                    // The switch is read when the debounced click fires. For example, three quick
                    // taps from off within one second lead to a single emission with the value
                    // true.
                    holder.itemView.findViewById<SwitchCompat>(R.id.switch1).isChecked
                })
                .distinctUntilChanged()
                .switchMap({ isChecked ->
                    Observable.defer({
                        // Wrapped in defer so that savePreference runs when subscribeOn subscribes
                        // on the io thread, and not on the main thread where the switchMap lambda
                        // runs. Because switchMap is used, a newer state drops any pending save
                        // result.
                        Observable.just(SettingsApi().savePreference(item, isChecked))
                    })
                            .subscribeOn(Schedulers.io())
                })
                .map({ it as BooleanValue })
                // only failed saves get through
                .filter({ !it.isTrue })
                .observeOn(AndroidSchedulers.mainThread())

        // Reached only after a failed save. It restores the state before the toggle as "1" or "0" and
        // rebinds the row.
        observable.subscribe({
            if (!holder.itemView.findViewById<SwitchCompat>(R.id.switch1).isChecked) {
                item.value = "1"
            } else {
                item.value = "0"
            }

            notifyItemChanged(position)
        }, {
            // A failed save call or a failed cast ends up here and is only logged, and this ends
            // the row's subscription.
            Timber.e(it)
        })

        // Only the last row hides its separator, and every other row shows it again. This matters
        // because a recycled holder may still carry the state of an earlier bind. In a one-item
        // list, the single row has no separator.
        if (position == items.size - 1) {
            holder.itemView.findViewById<View>(R.id.separator).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.separator).visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = items.size
}

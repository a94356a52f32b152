/*
 * Loads the notification settings sections through apiCall on SettingsApi().all and casts the
 * result to NotificationsResult. Its sections go to the base ListFragment, which shows them with
 * NotificationSectionsAdapter.
 */
package it.android.lorlavo.components.settings

import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.SettingsApi
import com.lorlavo.sdk.models.NotificationSettings
import com.lorlavo.sdk.models.NotificationsResult
import io.caldeno.android.ui.ListFragment
import io.reactivex.Flowable
import it.android.lorlavo.ui.apiCall
import java.util.ArrayList

class NotificationsFragment : ListFragment<NotificationSettings>() {

    companion object {
        fun newInstance(): NotificationsFragment = NotificationsFragment()
    }

    /**
     * There is no paging here: one request returns every section.
     */
    override fun retrieveData(): Flowable<Iterable<NotificationSettings>> =
            apiCall { SettingsApi().all }.map({ it as NotificationsResult }).map({ r ->
                r.notificationSettings.asIterable()
            })

    override fun getAdapter(items: ArrayList<NotificationSettings>): RecyclerView.Adapter<RecyclerView.ViewHolder> =
            NotificationSectionsAdapter(items)
}

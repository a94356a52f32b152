/*
 * Shows matches on a map as counter markers inside the current map bounds, reloading them when the
 * date, the filters or the user's location change, or when the base class requests a reload.
 * loadMatches is the single loading path: it reads the bounds, calls MatchesApi through
 * ApiCallUtils, redraws every marker tagged with its Match, and stores the filter flags that
 * onPrepareOptionsMenu turns into toolbar icons. The date field is shared by the date picker, the
 * API call and the info window fragment. lastSelectedMarker tracks the one highlighted marker, and
 * restoreLastSelectedMarkerIcon resets it on a new selection, a map tap or when the info window is
 * dismissed.
 */
package it.android.lorlavo.components.matches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lorlavo.sdk.api.MatchesApi
import com.lorlavo.sdk.api.results.MatchItemsResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.Match
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import it.android.lorlavo.components.filters.FiltersDialog
import it.android.lorlavo.components.user.UserLocationActivity
import it.android.lorlavo.R
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.MapActivity
import timber.log.Timber
import java.util.Calendar
import java.util.GregorianCalendar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import it.android.lorlavo.ui.UserLocationTextView

class MatchesMapActivity : MapActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Day chosen in the picker; null means no date filter, and it is passed as-is to the API and
     * to the info window fragment.
     */
    private var date: GregorianCalendar? = null
    /**
     * The marker currently drawn with the selected icon, or null when none is highlighted.
     */
    private var lastSelectedMarker: Marker? = null
    /**
     * Set only from the last successful result and read by onPrepareOptionsMenu to pick the
     * toolbar icons.
     */
    private var hasDateFilter = false
    private var hasFilters = false
    /**
     * A getter, so the view is looked up with findViewById on every access rather than cached.
     */
    private val address get() = findViewById<UserLocationTextView>(R.id.address)
    private val swipe get() = findViewById<SwipeRefreshLayout>(R.id.swipe)

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker is seeded with Calendar.MONTH, so monthOfYear arrives zero-based, which is
        // what the GregorianCalendar constructor expects.
        date = GregorianCalendar(year, monthOfYear, dayOfMonth)
        loadMatches()
    }

    override fun onReloadRequested() {
        loadMatches()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.activity_matches_map, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filters -> {
                val dialog = FiltersDialog.newInstance(true)
                dialog.listener = (object : FiltersDialog.DismissListener {
                    override fun onDismiss(filtersChanged: Boolean) {
                        // Reloads only when the dialog reports a change; the filter icon then
                        // updates from the new result's flags.
                        if (!filtersChanged) return

                        loadMatches()
                    }
                })
                dialog.show(fragmentManager, "FiltersDialog")
                return true
            }

            R.id.chooseDate -> {
                // The picker opens on the stored date when one is set, otherwise on today.
                var calendar = Calendar.getInstance()
                val date = date
                if (date != null) {
                    calendar = date
                }
                val dialog = DatePickerDialog.newInstance(
                    this,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DATE]
                )
                // The cancel button is relabelled as a reset, and cancelling clears the date and
                // reloads, which removes the date filter.
                dialog.setCancelText(R.string.matches_reset_date)
                dialog.setOnCancelListener { di ->
                    this.date = null
                    loadMatches()
                }
                dialog.show(supportFragmentManager, "DatePickerDialog")
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs again after invalidateOptionsMenu in loadMatches, so the icons follow the flags of the
     * latest response.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (hasFilters) {
            menu?.findItem(R.id.filters)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filters_active)
        } else {
            menu?.findItem(R.id.filters)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_list)
        }
        if (hasDateFilter) {
            menu?.findItem(R.id.chooseDate)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_date_filter_active)
        } else {
            menu?.findItem(R.id.chooseDate)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_date_range)
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Refresh the displayed user address
        address?.init(this)
    }

    private fun loadMatches() {
        // The bounds are read before the background call and captured by it; the call requires
        // them to be non-null.
        val coordinates = getCoordinates()

        // The refresh spinner is only an indicator here, since the pull gesture is disabled in
        // onContentViewSet; it is cleared on both success and error.
        swipe.isRefreshing = true
        ApiCallUtils.apiCall(this, object : ApiCallUtils.Api {
            override fun call(): Result {
                return MatchesApi().getByLocation(
                    date,
                    coordinates!!.southwest.latitude,
                    coordinates!!.southwest.longitude,
                    coordinates!!.northeast.latitude,
                    coordinates!!.northeast.longitude
                )
            }
        })
            .map { res -> res as MatchItemsResult }
            .subscribe(
                { result ->
                    // Clear the map
                    map?.clear()

                    // Add the markers
                    for (match in result.items) {
                        // Each marker is tagged with its Match, so the click listener and
                        // restoreLastSelectedMarkerIcon can read matchesCount back from it.
                        map?.addMarker(
                            MarkerOptions()
                                .position(LatLng(match.structure.lat, match.structure.lng))
                                .icon(makeIcon(false, match.matchesCount))
                        )?.tag = match
                    }

                    // The flags come from the server's result rather than from local state, then
                    // invalidateOptionsMenu re-runs onPrepareOptionsMenu.
                    hasDateFilter = result.hasDateFilter()
                    hasFilters = result.hasFilters()
                    invalidateOptionsMenu()

                    swipe.isRefreshing = false
                },
                { e ->
                    swipe.isRefreshing = false
                    // Errors are only logged, and markers from the previous load stay on the map.
                    Timber.e(e)
                })
    }

    /**
     * Builds the counter bitmap from a freshly inflated TextView on each call; for example, count
     * 3 with selected false gives "3" on map_cluster, while selected uses map_cluster_selected for
     * both the text and the generator background.
     */
    private fun makeIcon(selected: Boolean, count: Int): BitmapDescriptor {
        val iconFactory = IconGenerator(applicationContext)
        val content = layoutInflater.inflate(R.layout.map_marker_with_counter, null)
        val text = content as TextView
        text.text = count.toString()
        text.background = if (selected)
            ContextCompat.getDrawable(this, R.drawable.map_cluster_selected)
        else
            ContextCompat.getDrawable(this, R.drawable.map_cluster)
        iconFactory.setContentView(content)
        iconFactory.setBackground(
            if (selected)
                ContextCompat.getDrawable(this, R.drawable.map_cluster_selected)
            else
                ContextCompat.getDrawable(this, R.drawable.map_cluster)
        )

        return BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
    }

    override fun getLayout(): Int = R.layout.activity_matches_map

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        super.onContentViewSet(savedInstanceState)

        toolbar?.setNavigationIcon(R.drawable.ic_back_dark)

        // Opens the location picker with CHANGE_LOCATION; the result comes back in
        // onActivityResult.
        address.setOnClickListener {
            UserLocationActivity.startForResult(this@MatchesMapActivity, RequestCodes.CHANGE_LOCATION)
        }

        // Disables the pull-to-refresh gesture; reloads come from menu actions and reload
        // requests.
        swipe.isEnabled = false
    }

    override fun onMapInitialized() {
        super.onMapInitialized()
        // The first load waits for the map, since loadMatches draws markers on it and needs its
        // bounds.
        loadMatches()

        // Restores the previous marker first, so only one marker is drawn as selected at a time.
        map?.setOnMarkerClickListener { marker ->
            val match = marker.tag as Match
            restoreLastSelectedMarkerIcon()

            lastSelectedMarker = marker
            marker.setIcon(makeIcon(true, match.matchesCount))

            Timber.i("Match marker clicked: %d", match.matchesCount)
            // The info window gets the marker's structure and the current date filter, and
            // restores the marker icon when dismissed.
            MatchMarkerInfoWindowFragment(match.structure, date).apply {
                show(this@MatchesMapActivity.supportFragmentManager, "MatchMarkerInfoWindowFragment")
                onDismissBlock = { restoreLastSelectedMarkerIcon() }
            }

            // Returning true consumes the click, so the map's default marker behaviour does not
            // also run.
            true
        }

        // Tapping empty map deselects the highlighted marker.
        map?.setOnMapClickListener {
            restoreLastSelectedMarkerIcon()
        }
    }

    internal fun restoreLastSelectedMarkerIcon() {
        val previousSelectedMarker = lastSelectedMarker
        if (previousSelectedMarker != null) {
            // A safe cast with a count fallback of 0 keeps a marker without a Match tag from
            // throwing.
            val match = previousSelectedMarker.tag as? Match
            previousSelectedMarker.setIcon(makeIcon(false, match?.matchesCount ?: 0))
        }
        // Cleared in every case, so a repeated call does nothing.
        lastSelectedMarker = null
    }

    override fun showReloadOnCameraMove() = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            RequestCodes.CHANGE_LOCATION -> {
                // A cancelled location change is ignored; on success the user is reloaded before
                // the matches.
                if (resultCode != Activity.RESULT_OK) return
                loadUser { loadMatches() }
            }
        }
    }

    object RequestCodes {
        /**
         * Shared by startForResult in onContentViewSet and the match in onActivityResult.
         */
        const val CHANGE_LOCATION = 1001
    }

    companion object {

        fun start(activity: AppCompatActivity) {
            val intent = Intent(activity, MatchesMapActivity::class.java)
            activity.startActivity(intent)
        }
    }
}

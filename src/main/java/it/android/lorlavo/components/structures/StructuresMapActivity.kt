/*
 * Shows structures as blue markers on a map for the region currently visible, refetching them when
 * the map initializes, when filters change, when the user changes location and on reload requests.
 * loadStructures reads the visible bounds, calls StructuresApi through ApiCallUtils, clears the
 * map, redraws one marker per structure tagged with its Structure, then stores hasFilters and
 * invalidates the menu so onPrepareOptionsMenu picks the filter icon. Clicking a marker turns it
 * orange and opens an info window fragment, and dismissing that fragment turns it blue again. The
 * marker bitmaps are created in onContentViewSet, which must run before any load result or marker
 * click uses them. Search and location changes come back through onActivityResult, keyed by
 * RequestCodes.
 */
package it.android.lorlavo.components.structures

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorlavo.sdk.api.StructuresApi
import com.lorlavo.sdk.api.results.StructuresResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.Structure
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import it.android.lorlavo.R
import it.android.lorlavo.components.filters.FiltersDialog
import it.android.lorlavo.components.search.SearchStructureActivity
import it.android.lorlavo.components.user.UserLocationActivity
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.MapActivity
import it.android.lorlavo.ui.UserLocationTextView
import timber.log.Timber

class StructuresMapActivity : MapActivity() {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, StructuresMapActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Set only by a successful load; onPrepareOptionsMenu reads it to choose between the active
     * and plain filter icons.
     */
    private var hasFilters: Boolean = false
    /**
     * lateinit, so reading it before onContentViewSet assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bitmapBlueMarkerResource: BitmapDescriptor
    private lateinit var bitmapOrangeMarkerResource: BitmapDescriptor

    /**
     * Refetches structures for the bounds visible at the moment of the request.
     */
    override fun onReloadRequested() {
        this.loadStructures()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_structures_map, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filters -> {
                val dialog = FiltersDialog.newInstance(false)
                dialog.listener = object : FiltersDialog.DismissListener {
                    override fun onDismiss(filtersChanged: Boolean) {
                        // An unchanged filter set skips the request, keeping the markers already
                        // drawn.
                        if (!filtersChanged) {
                            return
                        }
                        loadStructures()
                    }
                }
                dialog.show(fragmentManager, "FiltersDialog")
                return true
            }
            R.id.search_structure -> {
                SearchStructureActivity.start(this, StructuresMapActivity.RequestCodes.SEARCH)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs again after invalidateOptionsMenu in loadStructures, so the icon follows the latest
     * result's hasFilters.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (hasFilters) {
            menu?.findItem(R.id.filters)?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_filters_active))
        } else {
            menu?.findItem(R.id.filters)?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_filter_list))
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun loadStructures() {
        // The bounds are captured once here, so camera moves made while the request is running do
        // not change which region is fetched.
        val coordinates = getCoordinates()
        val swipe = findViewById<SwipeRefreshLayout>(R.id.swipe)
        // The pull gesture is disabled in onContentViewSet, so the spinner only shows loading
        // started from code, and both callbacks below turn it off.
        swipe.isRefreshing = true
        val flowable = ApiCallUtils.apiCall(this, object : ApiCallUtils.Api {
            override fun call(): Result {
                return StructuresApi().getByLocation(coordinates.southwest.latitude, coordinates.southwest.longitude, coordinates.northeast.latitude, coordinates.northeast.longitude);
            }
        }).map { res -> res as StructuresResult }

        flowable.subscribe({ result ->
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            // Clearing first stops repeated loads from stacking duplicate markers, but it also
            // drops a marker whose info window is open.
            map?.clear()
            val structures = result.getItems()
            for (structure in structures) {
                val marker = map?.addMarker(MarkerOptions().position(LatLng(structure.lat, structure.lng)).icon(bitmapBlueMarkerResource))
                // The click listener reads this tag back as a Structure; the non-null assertion
                // throws if the map is null.
                marker!!.tag = structure
            }
            hasFilters = result.hasFilters()
            // Triggers onPrepareOptionsMenu, which swaps the filter icon.
            invalidateOptionsMenu()
        }, { e ->
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            Timber.e(e)
        })
    }

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        super.onContentViewSet(savedInstanceState)
        bitmapBlueMarkerResource = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_blue)
        bitmapOrangeMarkerResource = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_orange)
        toolbar?.setNavigationIcon(R.drawable.ic_back_dark)
        findViewById<UserLocationTextView>(R.id.address).setOnClickListener {
            UserLocationActivity.startForResult(this, RequestCodes.CHANGE_LOCATION)
        }
        val swipe = findViewById<SwipeRefreshLayout>(R.id.swipe)
        // Disabling the gesture leaves the refresh state driven only by loadStructures.
        swipe.isEnabled = false
    }

    private fun setUserLocation() {
        val flowable = userApiCall()
        flowable.subscribe({ user ->
            moveMapToUserLocation(user)
            hideReloadButton()
            loadStructures()
        }, { e ->
            Timber.e(e)
        })
    }

    override fun onMapInitialized() {
        super.onMapInitialized()
        loadStructures()
        // The clicked marker stays orange while its info window is shown
        map?.setOnMarkerClickListener { marker ->
            val structure: Structure = marker.tag as Structure
            marker.setIcon(bitmapOrangeMarkerResource)
            Timber.i("Structure marker clicked: %s", structure.name)
            val fragment = StructureMarkerInfoWindowFragment(structure)
            fragment.show(getSupportFragmentManager(), "StructureMarkerInfoWindowFragment")
            fragment.setDismissListener {
                marker.setIcon(bitmapBlueMarkerResource)
            }
            // Returning true consumes the click, so the map's default marker handling does not
            // run.
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-initialized on every resume so the address shown follows a location changed in
        // another screen.
        findViewById<UserLocationTextView>(R.id.address)?.init(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            RequestCodes.CHANGE_LOCATION -> {
                // The user is reloaded before the structures, so the new location is in place
                // before the next fetch.
                loadUser {
                    loadStructures()
                }
            }
            RequestCodes.SEARCH -> {
                // Expects the result intent to carry a "structure" JSON extra; a null intent
                // throws on the assertion.
                val structure = Structure.fromJson(data!!.getStringExtra("structure"))
                StructureDetailActivity.start(this, structure.id)
            }
        }
    }

    object RequestCodes {
        const val CHANGE_LOCATION = 1001
        const val SEARCH = 1002
    }

    /**
     * The layout must contain the swipe and address views looked up by id in this class.
     */
    override fun getLayout(): Int {
        return R.layout.activity_matches_map
    }

    override fun showReloadOnCameraMove(): Boolean {
        return true
    }
}

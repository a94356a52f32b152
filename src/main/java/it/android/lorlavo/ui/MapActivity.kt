/*
 * Base screen that shows a Google map centred on the current user, with an optional reload button
 * and helpers to draw one radius circle and one marker. After the layout is set, onContentViewSet
 * asks for the map asynchronously. onMapReady stores it and calls loadUser. On success loadUser
 * saves the user, moves the camera, calls onUserRetrieved and then either its callback or
 * onMapInitialized. Subclasses fill these hooks and later call the circle, marker and zoom
 * helpers. Most helpers do nothing while map is still null.
 */
package it.android.lorlavo.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.models.User
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.maps.android.SphericalUtil
import io.caldeno.android.gone
import io.caldeno.android.libs.models.RichLocation
import io.caldeno.android.visible
import io.reactivex.Flowable
import it.android.lorlavo.R
import timber.log.Timber

abstract class MapActivity : AppBaseActivity(), OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so every use is null-safe except getCoordinates.
     */
    protected var map: GoogleMap? = null
    private var marker: Marker? = null
    /**
     * Created in onContentViewSet, so it must not be read before that.
     */
    protected lateinit var token: AutocompleteSessionToken
    private var reloadButton: View? = null

    /**
     * The camera cannot zoom out past this level, set in onMapReady.
     */
    private val minZoom = 10f
    private val defaultZoom = 12f

    open fun onReloadRequested() {

    }

    open fun showReloadOnCameraMove() = false

    /**
     * Zero tabs are reported below, and any call to this throws.
     */
    override fun getFragmentForPage(page: Int): Fragment {
        throw Exception()
    }

    override fun getTabCount(): Int {
        return 0
    }

    override fun getTitleForPage(page: Int): String {

        return ""
    }

    override fun getActivityTitleAsString(): String {
        return ""
    }

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        (supportFragmentManager.findFragmentById(R.id.mapper) as SupportMapFragment).getMapAsync(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        reloadButton = findViewById(R.id.reload)
        // The button hides itself before asking the subclass to reload; loadUser shows it again on
        // the next camera move.
        reloadButton?.setOnClickListener {
            reloadButton?.gone()
            onReloadRequested()
        }
        token = AutocompleteSessionToken.newInstance()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        googleMap?.setMinZoomPreference(minZoom)
        // Passing null makes loadUser end by calling onMapInitialized.
        loadUser(null)
    }

    protected var user: User? = null

    /**
     * Errors from the call are only logged, so no hook runs and the camera stays put when it
     * fails. The camera-move listener is set again on each success and replaces the earlier one.
     */
    protected fun loadUser(then: (() -> Unit)?) {
        userApiCall().subscribe({
            user = it
            moveMapToUserLocation(it)
            onUserRetrieved(it)
            if (showReloadOnCameraMove()) {
                map?.setOnCameraMoveListener {
                    reloadButton?.visible()
                }
            }
            // A given callback returns Unit, which is non-null, so onMapInitialized runs only when
            // then is null.
            then?.invoke() ?: onMapInitialized()
        }, {
            Timber.e(it)
        })
    }

    protected open fun onUserRetrieved(user: User) {

    }

    protected open fun onMapInitialized() {

    }

    protected fun moveMapToUserLocation(user: User) {
        val me = LatLng(user.lat, user.lng)
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(me, defaultZoom))
    }

    protected fun hideReloadButton() {
        reloadButton?.gone()
    }

    protected open fun moveMapToLocation(location: RichLocation) {
        val latLng = LatLng(location.lat, location.lng)
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom))
    }

    protected var circle: Circle? = null

    /**
     * Fits the camera to a square around the current camera target, not the circle's centre. It
     * takes four points at the circle's radius, due north, east, south and west. For a 5000 m
     * circle the square is about 10 km across. It returns early when no circle has been drawn.
     */
    protected fun changeZoom() {
        val circle = circle ?: return
        // 300 dp is turned into pixels for the current screen density.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, resources.displayMetrics).toInt()
        val builder = LatLngBounds.Builder()
        builder.include(
            SphericalUtil.computeOffset(
                map?.cameraPosition?.target, circle.radius,
                0.0
            )
        )
        builder.include(
            SphericalUtil.computeOffset(
                map?.cameraPosition?.target, circle.radius,
                90.0
            )
        )
        builder.include(
            SphericalUtil.computeOffset(
                map?.cameraPosition?.target, circle.radius,
                180.0
            )
        )
        builder.include(
            SphericalUtil.computeOffset(
                map?.cameraPosition?.target, circle.radius,
                270.0
            )
        )
        val bounds = builder.build()
        // Here the pixel value is the width and height of the area the bounds are fitted to, with
        // zero padding.
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding, padding, 0))
    }

    private fun getZoomLevel(circle: Circle?): Float {
        var zoomLevel = 14f
        circle?.let {
            val radius = circle.radius + circle.radius / 2
            val scale = radius / 500

            zoomLevel = (16 - Math.log(scale) / Math.log(2.0)).toInt().toFloat()
        }

        return zoomLevel
    }

    protected fun addCircleToUserLocation() {
        user?.let {
            addCircleToLocation(LatLng(it.lat, it.lng), it.location.maxDistance)
        }
    }

    protected fun addMarkerToUserLocation() {
        // Throws if called before loadUser has stored a user.
        user!!.let {
            addMarkerToLocation(LatLng(it.lat, it.lng))
        }
    }

    /**
     * radius is in kilometres; for example 5 becomes 5000.0 metres.
     */
    protected fun addCircleToLocation(latLng: LatLng, radius: Int) {
        val distanceInMeters = radius * 1000.toDouble()
        Timber.i("Placing circle with radius of meters: %f", distanceInMeters)
        // Removing the old circle first keeps at most one circle on the map.
        circle?.remove()
        val mapRadius = CircleOptions()
        mapRadius.center(LatLng(latLng.latitude, latLng.longitude))
        mapRadius.radius(distanceInMeters)
        mapRadius.fillColor(ContextCompat.getColor(this, R.color.blue_map_radius))
        mapRadius.strokeWidth(0f)
        // Stays null if the map is not ready yet, and then changeZoom returns without moving.
        circle = map?.addCircle(mapRadius)

        changeZoom()
    }

    protected fun addMarkerToLocation(latLng: LatLng) {
        // The old marker is removed so only one marker is shown at a time.
        marker?.remove()
        val marker = MarkerOptions()
        marker.position(LatLng(latLng.latitude, latLng.longitude))
        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_me_on_map))
        this.marker = map?.addMarker(marker)
    }

    protected fun getCoordinates(): LatLngBounds {
        // Throws if called before onMapReady has stored the map.
        return map!!.projection.visibleRegion.latLngBounds
    }
}

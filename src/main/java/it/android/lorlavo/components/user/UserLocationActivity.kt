/*
 * Lets the user pick a search area on a map, as a city name plus a radius, and saves it to their
 * profile. Places is set up in onCreate. onContentViewSet then wires the autocomplete field, the
 * radius seek bar, and the confirm and abort buttons. onUserRetrieved fills the field and seek bar
 * from the saved location. Confirm sends the map's centre, the radius and the field text to
 * UserApi.saveLocation and finishes with RESULT_OK. The inherited user and circle are shared by
 * these handlers, and progressDialog is built once in handleConfirm, then shown for each request.
 */
package it.android.lorlavo.components.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.models.User
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxSeekBar
import io.caldeno.android.libs.RxLocationProvider
import io.caldeno.android.libs.models.RichLocation
import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import it.android.lorlavo.R
import it.android.lorlavo.ui.MapActivity
import it.android.lorlavo.ui.apiCall
import java.util.concurrent.TimeUnit
import timber.log.Timber

class UserLocationActivity : MapActivity() {

    companion object {

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UserLocationActivity::class.java))
        }

        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, UserLocationActivity::class.java),
                requestCode
            )
        }

        /**
         * The Intent is built from the host activity, but the result is delivered to the
         * fragment's onActivityResult.
         */
        fun startForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.activity, UserLocationActivity::class.java),
                requestCode
            )
        }
    }

    private var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Places is initialized before super.onCreate so it is ready before any base-class setup
        // runs.
        val apiKey: String = getString(R.string.google_places_api_key)
        Places.initialize(this, apiKey)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_user_location, menu)
        return true
    }

    override fun onUserRetrieved(user: User) {
        super.onUserRetrieved(user)
        findViewById<PlaceAutocompleteTextView>(R.id.query).setTextWithoutAutocomplete(user.location.cityName)
        // Setting progress here also emits through the RxSeekBar stream in handleRadius when the
        // value is positive, which updates the label, the circle and user.location.maxDistance.
        findViewById<SeekBar>(R.id.radius).progress = user.location.maxDistance
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.locate_me) {

            val locationProvider = RxLocationProvider(this)

            // The last known location is tried first, and an error falls back to a single
            // high-accuracy update.
            locationProvider.lastKnownLocation.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    location: RichLocation ->
                    moveMapToLocation(location)


                    addCircleToLocation(
                        LatLng(location.lat,location.lng), user!!.location.maxDistance)
                    addMarkerToLocation(LatLng(location.lat,location.lng))
            }, {
                //TODO: handle error and show snackbar
                val locationRequest = LocationRequest()

                // The request waits at most 5000 ms for one update. That fallback only moves the
                // map, without drawing a circle or marker.
                locationRequest.maxWaitTime = 5000
                locationRequest.numUpdates = 1
                locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

                locationProvider.requestLocationUpdates(locationRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter({x: List<RichLocation> -> !x.isEmpty() })
                    .subscribe({x: List<RichLocation> ->
                        moveMapToLocation(x[0])
                        //TODO: handle case where user denies permission as well
                    },{err -> Timber.e(err)})
            })

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun moveMapToLocation(location: RichLocation) {
        super.moveMapToLocation(location)
        // The field text only changes when the location carries an address; otherwise the previous
        // text stays.
        location.address?.let { findViewById<PlaceAutocompleteTextView>(R.id.query).setTextWithoutAutocomplete(it)}
    }

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        super.onContentViewSet(savedInstanceState)

        toolbar?.setNavigationIcon(R.drawable.ic_action_close_dark)

        findViewById<PlaceAutocompleteTextView>(R.id.query).setListener(object : PlaceAutocompleteTextView.Listener {
            override fun onPlaceChosen(location: RichLocation) {
                location.lat = location.lat
                location.lng = location.lng
                moveMapToLocation(location)

                addCircleToLocation(
                    LatLng(location.lat,location.lng), this@UserLocationActivity.user!!.location.maxDistance)
                addMarkerToLocation(LatLng(location.lat,location.lng))
            }
        })

        handleRadius()
        handleConfirm()
        handleAbort()
    }

    private fun handleRadius() {
        RxSeekBar.changes(findViewById<SeekBar>(R.id.radius))
            .filter({x: Int -> x > 0 })
            .subscribe({
                           progress ->
                findViewById<TextView>(R.id.value).text = progress.toString()

                // Progress is scaled by 1000 for the circle radius, so progress 25 gives 25000.0.
                circle?.radius = progress.toDouble() * 1000

                user?.location?.maxDistance = progress

                changeZoom()

            })
    }

    private fun handleAbort() {
        findViewById<TextView>(R.id.abort).setOnClickListener {
            finish()
        }
    }

    private fun handleConfirm() {
        // The dialog is built once and is not cancelable, so only the success or error paths below
        // or onStop close it.
        progressDialog = MaterialDialog.Builder(this)
            .progress(true, 0)
            .content(R.string.dialog_content_board_wait)
            .cancelable(false)
            .build()
        //TODO: lat lng must not be empty && the name must exist
        RxView.clicks(findViewById<TextView>(R.id.confirm)).toFlowable(BackpressureStrategy.BUFFER)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap {
                // The saved coordinates are the camera centre, not the coordinates of the place
                // chosen in the field.
                val lat = map!!.cameraPosition!!.target!!.latitude
                val lng = map!!.cameraPosition!!.target!!.longitude
                val radius = findViewById<SeekBar>(R.id.radius).progress
                val cityName = findViewById<PlaceAutocompleteTextView>(R.id.query).text.toString()

                progressDialog!!.show()
                apiCall(this) {
                    val result = UserApi().saveLocation(
                        cityName,
                        lat,lng,radius
                    )
                    result
                }
            }
            .doOnError { e ->
                progressDialog!!.dismiss()
                Timber.e(e)
            }
            .retry()
            .subscribe({
                           progressDialog!!.dismiss()
                           // The result carries no data, so a caller must reload the user to see
                           // the new location.
                           setResult(Activity.RESULT_OK)
                           finish()
                       }, { e ->
                           progressDialog!!.dismiss()
                           Timber.e(e)
                       })
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here keeps the non-cancelable dialog from staying up after the activity
        // stops.
        progressDialog?.dismiss()
    }

    override fun onMapInitialized() {
        super.onMapInitialized()
        // Once the map is ready, the user's saved location is drawn as a circle and a marker.
        addCircleToUserLocation()
        addMarkerToUserLocation()
    }

    override fun getLayout(): Int =
        R.layout.activity_map
}

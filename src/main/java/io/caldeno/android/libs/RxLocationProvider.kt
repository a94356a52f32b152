package io.caldeno.android.libs

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import io.caldeno.android.libs.models.RichLocation
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Device locations as Rx streams, read from the platform's location service. Each location is
 * reverse-geocoded off the main thread and delivered on the main thread. The caller holds the
 * location permission; without it the streams fail.
 */
@SuppressLint("MissingPermission")
class RxLocationProvider(private val context: Context) {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The latest of the enabled providers' last known locations; fails when the device has none.
     */
    val lastKnownLocation: Single<RichLocation>
        get() = Single.create<Location> { emitter ->
            val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (location != null) emitter.onSuccess(location)
            else emitter.onError(IllegalStateException("No last known location"))
        }
                .observeOn(Schedulers.io())
                .map { toRichLocation(it) }
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * One list per location from the GPS provider, at the request's interval, until disposed (or the
     * request's numUpdates is reached).
     */
    fun requestLocationUpdates(request: LocationRequest): Observable<List<RichLocation>> =
            Observable.create<List<Location>> { emitter ->
                var left = request.numUpdates
                val listener = LocationListener { location ->
                    emitter.onNext(listOf(location))
                    if (--left == 0) emitter.onComplete()
                }
                emitter.setCancellable { manager.removeUpdates(listener) }
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, Looper.getMainLooper())
            }
                    .observeOn(Schedulers.io())
                    .map { locations -> locations.map { toRichLocation(it) } }
                    .observeOn(AndroidSchedulers.mainThread())

    private fun toRichLocation(location: Location): RichLocation {
        val address = try {
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
        return RichLocation(address?.getAddressLine(0), location.latitude, location.longitude, address?.locality)
    }
}

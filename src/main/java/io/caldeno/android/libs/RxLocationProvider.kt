package io.caldeno.android.libs

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.caldeno.android.libs.models.RichLocation
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Device locations as Rx streams, through the fused location provider. Each location is
 * reverse-geocoded off the main thread and delivered on the main thread. The caller holds the
 * location permission; without it the streams fail.
 */
@SuppressLint("MissingPermission")
class RxLocationProvider(private val context: Context) {

    private val client = LocationServices.getFusedLocationProviderClient(context)

    /**
     * The last known location; fails when the device has none.
     */
    val lastKnownLocation: Single<RichLocation>
        get() = Single.create<Location> { emitter ->
            client.lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) emitter.onSuccess(location)
                        else emitter.onError(IllegalStateException("No last known location"))
                    }
                    .addOnFailureListener { emitter.onError(it) }
        }
                .observeOn(Schedulers.io())
                .map { toRichLocation(it) }
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * One list per location result, until disposed (or the request's numUpdates is reached).
     */
    fun requestLocationUpdates(request: LocationRequest): Observable<List<RichLocation>> =
            Observable.create<List<Location>> { emitter ->
                val callback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        emitter.onNext(result.locations)
                    }
                }
                emitter.setCancellable { client.removeLocationUpdates(callback) }
                client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                        .addOnFailureListener { emitter.onError(it) }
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

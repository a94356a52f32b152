package io.caldeno.android.libs.models

import android.location.Address

/**
 * A place: coordinates plus, when known, its address and city.
 */
class RichLocation(var address: String?, var lat: Double, var lng: Double, var city: String? = null) {

    constructor(address: Address) : this(address.getAddressLine(0), address.latitude, address.longitude, address.locality)

    val hasAddress: Boolean
        get() = !address.isNullOrEmpty()

    override fun toString() = address ?: ""
}

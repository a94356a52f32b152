/*
 * Immutable value holding an id, a share URL and an invites date-time string, made Parcelable so
 * it can be passed in a Bundle or Intent.
 */
package it.android.lorlavo.models

import android.os.Parcel
import android.os.Parcelable

data class MatchToken(
        val id : Int,
        val shareUrl : String,
        val scheduledInvitesDateTime : String)
    : Parcelable {

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(out : Parcel, flags : Int) {
        // Parcels are positional, so this write order must match the read order in
        // createFromParcel.
        out.writeInt(id)
        out.writeString(shareUrl)
        out.writeString(scheduledInvitesDateTime)
    }

    class Creator : Parcelable.Creator<MatchToken> {
        override fun newArray(size : Int) : Array<MatchToken?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel : Parcel) : MatchToken {
            // If either string comes back null, these assertions throw.
            return MatchToken(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<MatchToken> = Creator()
    }
}

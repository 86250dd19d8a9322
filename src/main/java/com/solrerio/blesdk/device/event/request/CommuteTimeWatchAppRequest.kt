/*
 * Represents a commute-time watch-app request that carries a destination string on top of the base
 * request fields. Equality and hashing extend the base comparison with the destination. Parcelling
 * appends the destination after the base fields, so the Parcel constructor reads it last.
 */
package com.solrerio.blesdk.device.event.request

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId

class CommuteTimeWatchAppRequest : DeviceRequest {

    val destination: String

    constructor(
            sequence: Byte,
            requestId: Int,
            destination: String
    ) : super(
            DeviceEventId.COMMUTE_TIME_WATCH_APP,
            sequence,
            requestId
    ) {
        this.destination = destination
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so only another CommuteTimeWatchAppRequest can be equal; super.equals
        // then checks the inherited fields.
        if (CommuteTimeWatchAppRequest::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CommuteTimeWatchAppRequest

        if (destination != other.destination) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + destination.hashCode()
    }

    constructor(parcel: Parcel) : super(parcel) {
        // This must stay the last read to mirror writeToParcel, and !! throws if a null string is
        // read.
        this.destination = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeString(this.destination)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<CommuteTimeWatchAppRequest> {
        override fun createFromParcel(parcel: Parcel): CommuteTimeWatchAppRequest = create(parcel)
        fun create(parcel: Parcel): CommuteTimeWatchAppRequest = CommuteTimeWatchAppRequest(parcel)

        override fun newArray(size: Int): Array<CommuteTimeWatchAppRequest?> = createArray(size)
        fun createArray(size: Int): Array<CommuteTimeWatchAppRequest?> = arrayOfNulls(size)
    }
}

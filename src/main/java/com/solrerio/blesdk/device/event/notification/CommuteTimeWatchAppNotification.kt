/*
 * Notification for the COMMUTE_TIME_WATCH_APP event, carrying a destination string and a watch-app
 * action. The parcel holds the superclass fields, then the destination, then the action's ordinal,
 * and the Parcel constructor reads them back in that order. With no toJSONObject override here,
 * neither field is added to the log JSON.
 */
package com.solrerio.blesdk.device.event.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.model.enumerate.CommuteTimeWatchAppAction

internal class CommuteTimeWatchAppNotification : DeviceNotification {

    val destination: String
    val action: CommuteTimeWatchAppAction

    constructor(sequence: Byte, destination: String, action: CommuteTimeWatchAppAction) : super(DeviceEventId.COMMUTE_TIME_WATCH_APP, sequence) {
        this.destination = destination
        this.action = action
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Throws if the stored string is null, so the destination must be written non-null.
        destination = parcel.readString()!!
        // Looks up by ordinal, so reordering the CommuteTimeWatchAppAction constants changes the
        // decoded action, and an out-of-range value throws.
        action = CommuteTimeWatchAppAction.values()[parcel.readInt()]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CommuteTimeWatchAppNotification

        if (action != other.action) return false
        if (destination != other.destination) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + destination.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeString(destination)
        parcel?.writeInt(action.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommuteTimeWatchAppNotification> {
            override fun createFromParcel(parcel: Parcel) = CommuteTimeWatchAppNotification(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CommuteTimeWatchAppNotification>(size)
        }
    }


}

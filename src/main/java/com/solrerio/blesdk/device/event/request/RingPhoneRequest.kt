/*
 * Wraps a ring-phone action in a device request tagged DeviceEventId.RING_PHONE, so that it can be
 * compared and passed through an Android Parcel. writeToParcel writes the base request fields
 * first and then the action's ordinal. The Parcel constructor reads them back in that same order,
 * so the two must be changed together.
 */
package com.solrerio.blesdk.device.event.request

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.model.enumerate.RingPhoneAction

class RingPhoneRequest : DeviceRequest {
    val action: RingPhoneAction

    constructor(sequence: Byte, timeout: Int, action: RingPhoneAction) : super(
        DeviceEventId.RING_PHONE,
        sequence,
        timeout
    ) {
        this.action = action
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The stored ordinal indexes RingPhoneAction.values(), so reordering the enum constants
        // changes what a number read here decodes to. A number outside the array's range throws
        // ArrayIndexOutOfBoundsException.
        action = RingPhoneAction.values()[parcel.readInt()]
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(action.ordinal)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RingPhoneRequest

        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RingPhoneRequest> = object : Parcelable.Creator<RingPhoneRequest> {
            override fun createFromParcel(parcel: Parcel): RingPhoneRequest {
                return RingPhoneRequest(parcel)
            }

            override fun newArray(size: Int): Array<RingPhoneRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

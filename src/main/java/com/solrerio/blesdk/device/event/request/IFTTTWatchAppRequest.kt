/*
 * Represents an IFTTT watch-app request raised by a button, holding the ButtonEvent and an alias
 * string. Equality, hashing and parcelling each extend the base request with these two fields. The
 * parcel stores the button event by ordinal and then the alias, which is the order the Parcel
 * constructor reads them in.
 */
package com.solrerio.blesdk.device.event.request

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.model.watchapp.config.ButtonEvent

class IFTTTWatchAppRequest: DeviceRequest {

    constructor(
            sequence: Byte,
            requestId: Int,
            deviceEvent: ButtonEvent,
            alias: String
    ) : super(
            DeviceEventId.IFTTT_APP,
            sequence,
            requestId
    ) {
        // The constructor parameter is named deviceEvent but is stored as buttonEvent.
        this.buttonEvent = deviceEvent
        this.alias = alias
    }

    val buttonEvent: ButtonEvent
    val alias: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (IFTTTWatchAppRequest::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as IFTTTWatchAppRequest

        if (buttonEvent != other.buttonEvent) return false
        // For two Strings, contentEquals compares the characters just as equals would, so this
        // stays consistent with the alias.hashCode term in hashCode.
        if (!alias.contentEquals(other.alias)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + buttonEvent.hashCode()
        result = 31 * result + alias.hashCode()
        return result
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The button event is stored by ordinal, so reordering the ButtonEvent constants changes
        // what stored values mean, and an out-of-range ordinal throws
        // ArrayIndexOutOfBoundsException. The alias is read second, and !! throws if it was null.
        this.buttonEvent = ButtonEvent.values()[parcel.readInt()]
        this.alias = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeInt(this.buttonEvent.ordinal)
        parcel?.writeString(this.alias)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<IFTTTWatchAppRequest> {
        override fun createFromParcel(parcel: Parcel): IFTTTWatchAppRequest = create(parcel)
        fun create(parcel: Parcel): IFTTTWatchAppRequest = IFTTTWatchAppRequest(parcel)

        override fun newArray(size: Int): Array<IFTTTWatchAppRequest?> = createArray(size)
        fun createArray(size: Int): Array<IFTTTWatchAppRequest?> = arrayOfNulls(size)
    }
}

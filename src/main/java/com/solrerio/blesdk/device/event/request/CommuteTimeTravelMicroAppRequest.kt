/*
 * Wraps a MicroAppEvent as the request for the commute-time travel micro app. The event is handed
 * to MicroAppRequest, which derives the request id from it and stores it as microAppEvent, and
 * this class also keeps the same reference as microAppEvent2. Both fields take part in equality,
 * hashing and the parcel. The base class writes its event first and this class writes
 * microAppEvent2 after it, so the Parcel constructor must read them in that order.
 */
package com.solrerio.blesdk.device.event.request

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.model.microapp.response.MicroAppEvent

class CommuteTimeTravelMicroAppRequest : MicroAppRequest {

    val microAppEvent2: MicroAppEvent

    constructor(
            sequence: Byte,
            commuteTimeTravelMicroAppEvent: MicroAppEvent
    ) : super(
            DeviceEventId.COMMUTE_TIME_TRAVEL_MICRO_APP,
            sequence,
            commuteTimeTravelMicroAppEvent
    ){
        // This is the same object passed to super, so right after construction microAppEvent and
        // microAppEvent2 refer to one instance.
        this.microAppEvent2 = commuteTimeTravelMicroAppEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (CommuteTimeTravelMicroAppRequest::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CommuteTimeTravelMicroAppRequest

        if (microAppEvent2 != other.microAppEvent2) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + microAppEvent2.hashCode()
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads the copy written by this class's writeToParcel, after super has consumed its own
        // copy; !! throws if a null Parcelable is read.
        this.microAppEvent2 = parcel.readParcelable<MicroAppEvent>(MicroAppEvent::class.java.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelable(this.microAppEvent2, flags)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<CommuteTimeTravelMicroAppRequest> {
        override fun createFromParcel(parcel: Parcel): CommuteTimeTravelMicroAppRequest = create(parcel)
        fun create(parcel: Parcel): CommuteTimeTravelMicroAppRequest = CommuteTimeTravelMicroAppRequest(parcel)

        override fun newArray(size: Int): Array<CommuteTimeTravelMicroAppRequest?> = createArray(size)
        fun createArray(size: Int): Array<CommuteTimeTravelMicroAppRequest?> = arrayOfNulls(size)
    }
}

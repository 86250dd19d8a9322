/*
 * Base for requests that carry a MicroAppEvent. The request id passed to DeviceRequest is taken
 * from the event. The event itself is added to equality, hashing, the log object and the parcel,
 * each time after the base request fields.
 */
package com.solrerio.blesdk.device.event.request

import android.os.Parcel
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.model.microapp.response.MicroAppEvent
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.intToHexString
import com.solrerio.putLoggable
import org.json.JSONException
import org.json.JSONObject

abstract class MicroAppRequest : DeviceRequest{

    val microAppEvent: MicroAppEvent

    /**
     * The request id is the event's requestId widened to Int and masked to its low 8 bits, giving
     * 0 to 255; a value of -1, for example, becomes 255 rather than staying negative.
     */
    constructor(
            deviceEventId: DeviceEventId,
            sequence: Byte,
            microAppEvent: MicroAppEvent
    ) : super(
            deviceEventId,
            sequence,
            microAppEvent.requestId.toInt() and 0xFF
    ) {
        this.microAppEvent = microAppEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MicroAppRequest

        if (microAppEvent != other.microAppEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + microAppEvent.hashCode()
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads the event right after the DeviceRequest fields, and subclasses read their own
        // fields only after this.
        this.microAppEvent = parcel.readParcelable<MicroAppEvent>(MicroAppEvent::class.java.classLoader)!!
    }

    override fun toJSONObject(): JSONObject {
        val jsonObject = super.toJSONObject()
        // A JSONException from adding the event is logged through SdkEventLogger and swallowed, so
        // the caller still gets the base fields, just without MICRO_APP_EVENT.
        try {
            jsonObject.putLoggable(BleDataField.MICRO_APP_EVENT, microAppEvent)
        } catch (e: JSONException) {
            SdkEventLogger.instance.logException(e)
        }
        return jsonObject
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelable(this.microAppEvent, flags)
    }
}

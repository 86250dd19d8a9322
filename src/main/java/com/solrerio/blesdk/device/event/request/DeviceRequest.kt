/*
 * Base for requests from the device, adding an integer request id to the DeviceEvent fields. The
 * subclasses shown extend equals, hashCode, toJSONObject and the parcel layout by calling these
 * versions first. As a result, the DeviceEvent fields lead the parcel, the request id follows
 * them, and subclass fields come after that.
 */
package com.solrerio.blesdk.device.event.request

import android.os.Parcel
import com.solrerio.blesdk.device.event.DeviceEvent
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONObject

abstract class DeviceRequest : DeviceEvent {

    val requestId: Int

    constructor(
            deviceEventId: DeviceEventId,
            sequence: Byte,
            requestId: Int
    ) : super(
            deviceEventId,
            sequence
    ) {
        this.requestId = requestId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // javaClass is the runtime class, so two requests are equal only when they are the same
        // concrete subclass.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DeviceRequest

        if (requestId != other.requestId) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + requestId
    }

    override fun toJSONObject(): JSONObject {
        // Adds REQUEST_ID to the log object built by DeviceEvent.
        return super.toJSONObject()
                .putLoggable(BleDataField.REQUEST_ID, requestId)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Read right after the DeviceEvent fields, mirroring writeToParcel.
        this.requestId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeInt(this.requestId)
    }
}

/*
 * Holds the phone ring state sent back to a device, optionally tied to the request that asked for
 * it. encodeData uses no binary encoder: it builds a small JSON result and passes it, with the
 * request id, to DeviceResponseSerializer. A data built without a request therefore passes a null
 * id. The state is also logged under STATE and written to the parcel as its ordinal after the base
 * fields.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.DeviceResponseSerializer
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.event.request.RingPhoneRequest
import com.solrerio.blesdk.model.enumerate.RingPhoneState
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONException
import org.json.JSONObject

class RingPhoneData(request: RingPhoneRequest?, message: DeviceMessage?, val state: RingPhoneState)
    : DeviceData(request, message) {
    override fun encodeData(id: Short, version: Version): ByteArray {
        return DeviceResponseSerializer.serialize(this.deviceRequest?.requestId, toResultJson())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RingPhoneData

        if (state != other.state) return false

        return true
    }

    fun toResultJson(): JSONObject {
        // Builds {"ringMyPhone":{"result":<state log name>}}. If a JSONException is thrown, it is
        // logged and the object returned may be empty.
        val result = JSONObject()
        try {
            result.put("ringMyPhone", JSONObject().put("result", state.logName))
        } catch (e: JSONException) {
            SdkEventLogger.logException(e)
        }
        return result
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun buildDataJson(): JSONObject {
        return super.buildDataJson().putLoggable(BleDataField.STATE, state.logName)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Stored by ordinal, so the order of the RingPhoneState constants must stay the same for
        // the Parcel constructor to read back the right state.
        parcel?.writeInt(state.ordinal)
    }

    /**
     * For sending a state without a request: both the request and the message are null, so
     * encodeData passes a null request id.
     */
    constructor(state: RingPhoneState) : this(null, null, state)

    /**
     * Ties the state to a request, so encodeData passes that request's id, while the message stays
     * null.
     */
    constructor(ringPhoneRequest: RingPhoneRequest, state: RingPhoneState) : this(ringPhoneRequest, null, state)

    /**
     * The request may be absent from the parcel, matching the primary constructor, which accepts
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<RingPhoneRequest>(RingPhoneRequest::class.java.classLoader),
            parcel.readParcelable<DeviceMessage>(DeviceMessage::class.java.classLoader),
            RingPhoneState.values()[parcel.readInt()])

    companion object {
        @JvmField
        val CREATOR = RingPhoneCreator()
    }


    class RingPhoneCreator : Parcelable.Creator<RingPhoneData> {
        override fun newArray(size: Int): Array<RingPhoneData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): RingPhoneData {
            return RingPhoneData(parcel)
        }

    }

}

/*
 * Abstract base for device events, each keyed by a DeviceEventId and a one-byte sequence. Equality
 * and hashing use the concrete class, the id and the sequence. The parcel layout is the id
 * constant's name followed by the sequence byte, and the Parcel constructor reads them back in
 * that order. toJSONObject starts the log JSON that subclasses extend.
 */
package com.solrerio.blesdk.device.event

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONObject

abstract class DeviceEvent : JSONAbleObject, Parcelable {
    val eventId: DeviceEventId
    val sequence: Byte

    val deviceEventId: DeviceEventId
        get() = eventId

    /**
     * Throws if the stored string is null or names no DeviceEventId constant.
     */
    constructor(parcel: Parcel) : this(DeviceEventId.valueOf(parcel.readString()!!), parcel.readByte())

    constructor(deviceEventId: DeviceEventId, sequence: Byte) {
        this.eventId = deviceEventId
        this.sequence = sequence
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceEvent

        if (eventId != other.eventId) return false
        if (sequence != other.sequence) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        // The byte is widened to Int, so id hash 2 and sequence -1 give 31*2-1 = 61.
        result = 31 * result + sequence
        return result
    }

    override fun toJSONObject(): JSONObject = JSONObject()
            .putLoggable(BleDataField.EVENT_ID, eventId.logName)
            .putLoggable(BleDataField.SEQUENCE, sequence)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(eventId.name)
        parcel?.writeByte(sequence)
    }

}

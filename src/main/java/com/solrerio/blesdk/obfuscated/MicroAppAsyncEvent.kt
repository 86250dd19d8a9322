/*
 * Device event that wraps a MicroAppEvent, tagged as MICRO_APP_EVENT with a sequence byte, and
 * built either from raw bytes or from a Parcel. Equality and hashing cover the type, the sequence
 * and the wrapped event. The logged JSON nests the event's own JSON.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.microapp.response.MicroAppEvent
import com.solrerio.putLoggable
import org.json.JSONObject

class MicroAppAsyncEvent : BaseDeviceEvent {
    val microAppEvent: MicroAppEvent

    constructor(sequence: Byte, microAppEvent: MicroAppEvent) : super(EventType.MICRO_APP_EVENT, sequence) {
        this.microAppEvent = microAppEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MicroAppAsyncEvent

        if (eventType != other.eventType) return false
        if (sequence != other.sequence) return false
        if (microAppEvent != other.microAppEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        // As in the other events, the Byte sequence is widened to Int with its sign.
        result = 31 * result + sequence
        result = 31 * result + microAppEvent.hashCode()
        return result
    }

    override fun toJSONObject(): JSONObject =
            super.toJSONObject()
                    .putLoggable(BleDataField.MICRO_APP_EVENT, microAppEvent.toJSONObject())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The wrapped event writes itself after the base fields. The Parcel constructor reads it
        // back as a single byte array, so MicroAppEvent.writeToParcel has to produce one byte
        // array for the two to line up.
        microAppEvent.writeToParcel(dest, flags)
    }

    /*
        * Create from Parcel
        */
    constructor(parcel: Parcel) : super(parcel) {
        // Throws NullPointerException if the parcel holds a null byte array.
        microAppEvent = MicroAppEvent(parcel.createByteArray()!!)
    }

    companion object CREATOR : Parcelable.Creator<MicroAppAsyncEvent> {
        /**
         * Uses the first argument as the event's sequence byte and passes the raw payload to
         * MicroAppEvent.
         */
        fun createFromBytes(eventByte: Byte, eventData: ByteArray): MicroAppAsyncEvent {
            return MicroAppAsyncEvent(eventByte, MicroAppEvent(eventData))
        }

        override fun createFromParcel(parcel: Parcel): MicroAppAsyncEvent {
            return MicroAppAsyncEvent(parcel)
        }

        override fun newArray(size: Int): Array<MicroAppAsyncEvent?> {
            return arrayOfNulls(size)
        }
    }
}

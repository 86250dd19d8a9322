/*
 * Device event that carries a request id and a JSON object of requested apps, tagged as
 * JSON_FILE_EVENT with a sequence byte. It can be logged as JSON and passed through an Android
 * Parcel. In the parcel, the base fields come first, then the id, then the JSON as a string.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.putLoggable
import org.json.JSONObject

class JSONRequestEvent : BaseDeviceEvent {
    val requestId: Int
    val requestedApps: JSONObject

    constructor(sequence: Byte, requestId: Int, requestedApps: JSONObject) : super(EventType.JSON_FILE_EVENT, sequence) {
        this.requestId = requestId
        this.requestedApps = requestedApps
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JSONRequestEvent

        // Equality and hashCode use only the type, sequence and requestId, so two events that
        // differ only in requestedApps are equal.
        if (eventType != other.eventType) return false
        if (sequence != other.sequence) return false
        if (requestId != other.requestId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        // Adding the Byte sequence widens it to Int with its sign, so a sequence of -1 adds -1,
        // not 255.
        result = 31 * result + sequence
        result = 31 * result + requestId
        return result
    }

    override fun toJSONObject(): JSONObject {
        return super.toJSONObject()
                .putLoggable(BleDataField.REQUEST_ID, requestId)
                .putLoggable(BleDataField.REQUEST_DATA, requestedApps)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest?.writeInt(requestId)
        // The JSON travels as text and is parsed again in the Parcel constructor.
        dest?.writeString(requestedApps.toString())
    }

    /*
        * Create from Parcel
        */
    constructor(parcel: Parcel) : super(parcel) {
        requestId = parcel.readInt()
        // Throws if the string read is null or is not valid JSON.
        requestedApps = JSONObject(parcel.readString()!!)
    }

    companion object CREATOR : Parcelable.Creator<JSONRequestEvent> {
        override fun createFromParcel(parcel: Parcel): JSONRequestEvent {
            return JSONRequestEvent(parcel)
        }

        override fun newArray(size: Int): Array<JSONRequestEvent?> {
            return arrayOfNulls(size)
        }
    }
}

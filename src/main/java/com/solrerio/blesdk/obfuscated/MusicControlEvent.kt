/*
 * Models a music control pressed on the watch as a parcelable device event of type MUSIC_EVENT
 * that carries the MusicAction. Its parcel form is the base fields followed by one byte holding
 * the action's code. Equality compares event type, sequence and action.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.music.MusicAction
import com.solrerio.putLoggable
import org.json.JSONObject

/** A music control the user triggered on the watch (play, pause, next, ...). */
class MusicControlEvent : BaseDeviceEvent {
    val action: MusicAction

    constructor(sequence: Byte, action: MusicAction) : super(EventType.MUSIC_EVENT, sequence) {
        this.action = action
    }

    /** Base fields first (type name, sequence), then the action's code. */
    constructor(parcel: Parcel) : super(parcel) {
        // The read order must match writeToParcel, which writes the action byte after the base
        // fields. A code that MusicAction.fromCode does not know makes the !! throw a
        // NullPointerException.
        action = MusicAction.fromCode(parcel.readByte())!!
    }

    override fun toJSONObject(): JSONObject {
        return super.toJSONObject().putLoggable(BleDataField.ACTION, action.logName)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte(action.code)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MusicControlEvent
        return eventType == other.eventType && sequence == other.sequence && action == other.action
    }

    override fun hashCode(): Int {
        // Only sequence and action go into the hash, so two events that equals calls the same
        // still get the same hash.
        return 31 * sequence.toInt() + action.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR = MusicControlEventCreator()
    }

    class MusicControlEventCreator : Parcelable.Creator<MusicControlEvent> {
        override fun createFromParcel(parcel: Parcel): MusicControlEvent {
            return MusicControlEvent(parcel)
        }

        override fun newArray(size: Int): Array<MusicControlEvent?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Notification for the MUSIC_CONTROL event, carrying a single MusicAction. The action is parceled
 * by constant name after the superclass fields and read back with valueOf in that same order.
 * toJSONObject adds the action's log name to the superclass's JSON.
 */
package com.solrerio.blesdk.device.event.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.music.MusicAction
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONObject

internal class MusicControlNotification : DeviceNotification {

    val action: MusicAction

    constructor(sequence: Byte, action: MusicAction) : super(DeviceEventId.MUSIC_CONTROL, sequence) {
        this.action = action
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Throws NullPointerException if the string is null and IllegalArgumentException if it
        // names no MusicAction constant.
        action = MusicAction.valueOf(parcel.readString()!!)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MusicControlNotification

        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Example: base hash 4 and action hash 2 give 31*4+2 = 126.
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject()
            .putLoggable(BleDataField.ACTION, action.logName)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeString(action.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MusicControlNotification> {
            override fun createFromParcel(parcel: Parcel) = MusicControlNotification(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MusicControlNotification>(size)
        }
    }


}

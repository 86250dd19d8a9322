/*
 * Holds one music action together with its outcome status, as a value that can be passed in a
 * Parcel and logged as JSON. Parceling stores both enums by constant name, and the Parcel
 * constructor reads them back in the same order. toJSONObject logs their lowercase log names
 * instead. Equality and hashing depend on both fields only.
 */
package com.solrerio.blesdk.device.data.music

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONObject

class MusicEvent(
    val action: MusicAction,
    val actionStatus: MusicActionStatus
) : JSONAbleObject(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the names written by writeToParcel in the same order, action first; a name that
     * matches no constant makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(MusicAction.valueOf(parcel.readString()!!), MusicActionStatus.valueOf(parcel.readString()!!))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(action.name)
        dest?.writeString(actionStatus.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MusicEvent

        if (action != other.action) return false
        if (actionStatus != other.actionStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + actionStatus.hashCode()
        return result
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            putLoggable(BleDataField.ACTION, action.logName)
            putLoggable(BleDataField.STATUS, actionStatus.logName)
        }
    }

    companion object {
        /**
         * Exposed as a static Java field because the Android Parcelable mechanism looks up CREATOR
         * by that name.
         */
        @JvmField
        val CREATOR = MusicEventCreator()
    }

    class MusicEventCreator : Parcelable.Creator<MusicEvent> {

        override fun createFromParcel(parcel: Parcel): MusicEvent {
            return MusicEvent(parcel)
        }

        override fun newArray(size: Int): Array<MusicEvent?> {
            return arrayOfNulls(size)
        }
    }
}

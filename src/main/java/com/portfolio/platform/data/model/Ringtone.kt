/*
 * Pairs a ringtone name with a local id, serialized to JSON under ringTone and passed between
 * Android components as a Parcelable.
 */
package com.portfolio.platform.data.model

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.LocalId
import com.google.gson.annotations.SerializedName

data class Ringtone(
    @SerializedName("ringTone")
    var ringtoneName: String = "",
    @LocalId
    var ringtoneId: String? = ""
) : Parcelable {
    /**
     * A null name string becomes empty while a null id stays null, and the reads follow the write
     * order of name then id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ringtoneName)
        parcel.writeString(ringtoneId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ringtone> {
        override fun createFromParcel(parcel: Parcel): Ringtone {
            return Ringtone(parcel)
        }

        override fun newArray(size: Int): Array<Ringtone?> {
            return arrayOfNulls(size)
        }
    }

}

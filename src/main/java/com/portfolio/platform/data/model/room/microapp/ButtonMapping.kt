/*
 * Pairs a button name with a micro app id, read and written by Gson under the keys "button" and
 * "appId", and passable between Android components as a Parcelable.
 */
package com.portfolio.platform.data.model.room.microapp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ButtonMapping(
    @SerializedName("button") var button: String,
    @SerializedName("appId") var microAppId: String
) : Parcelable {

    // Missing strings in the parcel are read as empty values
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The button string goes first and microAppId second, and the parcel constructor reads them
     * back in that same order, so changing one side alone swaps the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button)
        parcel.writeString(microAppId)
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ButtonMapping> {
        override fun createFromParcel(parcel: Parcel): ButtonMapping {
            return ButtonMapping(parcel)
        }

        override fun newArray(size: Int): Array<ButtonMapping?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an id and a value so they can pass through an Android Parcel. writeToParcel writes the id
 * and then the value, and the Parcel constructor reads them back in that same order, so both must
 * change together.
 */
package com.portfolio.platform.data.model

import android.os.Parcel
import android.os.Parcelable

data class CustomizeRealData(var id: String, val value: String) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so a restored object never holds
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomizeRealData> {
        override fun createFromParcel(parcel: Parcel): CustomizeRealData {
            return CustomizeRealData(parcel)
        }

        override fun newArray(size: Int): Array<CustomizeRealData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a view id with start and end progress values, serialized to JSON under the annotated keys
 * and passed between Android components as a Parcelable of three ints.
 */
package com.portfolio.platform.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashbarData(
    @SerializedName("viewId") var viewId: Int,
    @SerializedName("startProgress") var startProgress: Int,
    @SerializedName("endProgress") var endProgress: Int
): Parcelable {
    /**
     * Reads the three ints in the same order writeToParcel writes them, so reordering either side
     * would swap the values when unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(viewId)
        parcel?.writeInt(startProgress)
        parcel?.writeInt(endProgress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashbarData> {
        override fun createFromParcel(parcel: Parcel): DashbarData {
            return DashbarData(parcel)
        }

        override fun newArray(size: Int): Array<DashbarData?> {
            return arrayOfNulls(size)
        }
    }

}

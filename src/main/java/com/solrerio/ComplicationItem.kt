package com.solrerio

import android.os.Parcel
import android.os.Parcelable

/**
 * One complication, watch app or button as the customize screens show it: its id, icon and
 * localized name, the position it sits in, and the text shown under it (a complication's live
 * value), if any.
 */
data class ComplicationItem(
    val id: String,
    val icon: String,
    val name: String,
    val position: String,
    val bottomContent: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(position)
        parcel.writeString(bottomContent)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ComplicationItem> {
        override fun createFromParcel(parcel: Parcel): ComplicationItem = ComplicationItem(parcel)

        override fun newArray(size: Int): Array<ComplicationItem?> = arrayOfNulls(size)
    }
}

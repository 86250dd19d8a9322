package com.portfolio.platform.data.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The setting of the commute time micro app of a hybrid watch: the destination, whether to avoid
 * tolls and the format shown ("travel" or "eta"; empty means "travel").
 */
data class CommuteTimeSetting(
    @SerializedName("address") var address: String = "",
    @SerializedName("format") var format: String = "",
    @SerializedName("avoidTolls") var avoidTolls: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(format)
        parcel.writeInt(if (avoidTolls) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommuteTimeSetting> {
        override fun createFromParcel(parcel: Parcel): CommuteTimeSetting = CommuteTimeSetting(parcel)

        override fun newArray(size: Int): Array<CommuteTimeSetting?> = arrayOfNulls(size)
    }
}

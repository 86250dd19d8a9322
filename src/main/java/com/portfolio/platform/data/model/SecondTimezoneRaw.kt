/*
 * Carries a second-timezone city's names, zone id, offset and code, read from JSON by Gson under
 * the serialized keys and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor share one fixed field order, so a change to either must be mirrored in the
 * other.
 */
package com.portfolio.platform.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SecondTimezoneRaw(
    @SerializedName("cityName")
    var cityName: String = "",
    @SerializedName("countryName")
    var countryName: String = "",
    @SerializedName("timeZoneName")
    var timeZoneName: String = "",
    @SerializedName("timeZoneId")
    var timeZoneId: String = "",
    @SerializedName("timeZoneOffset")
    var timezoneOffset: Int = 0,
    @SerializedName("cityCode")
    var cityCode: String = ""
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; a null string falls back to empty,
     * matching the defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeString(countryName)
        parcel.writeString(timeZoneName)
        parcel.writeString(timeZoneId)
        parcel.writeInt(timezoneOffset)
        parcel.writeString(cityCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the class's static creator when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<SecondTimezoneRaw> {
        override fun createFromParcel(parcel: Parcel): SecondTimezoneRaw {
            return SecondTimezoneRaw(parcel)
        }

        override fun newArray(size: Int): Array<SecondTimezoneRaw?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a second time zone by city name, zone id, offset and city code, with Gson key names
 * and Android Parcel support. Every field defaults to an empty string or zero, so an instance can
 * be built with no arguments.
 */
package com.portfolio.platform.data.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils

data class SecondTimezoneSetting(
    @SerializedName("timezoneCityName")
    var timeZoneName: String = "",
    @SerializedName("timezoneId")
    var timeZoneId: String = "",
    @SerializedName("timezoneOffset")
    var timezoneOffset: Int = 0,
    @SerializedName("timezoneCityCode")
    var cityCode: String = ""
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them, so both must change together;
     * a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeZoneName)
        parcel.writeString(timeZoneId)
        parcel.writeInt(timezoneOffset)
        parcel.writeString(cityCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies the name, id and city code, but recomputes the offset from timeZoneId instead of
     * copying timezoneOffset.
     */
    fun clone(): SecondTimezoneSetting {
        return SecondTimezoneSetting(timeZoneName, timeZoneId, ConversionUtils.getTimezoneRawOffsetById(timeZoneId), cityCode)
    }

    companion object CREATOR : Parcelable.Creator<SecondTimezoneSetting> {
        override fun createFromParcel(parcel: Parcel): SecondTimezoneSetting {
            return SecondTimezoneSetting(parcel)
        }

        override fun newArray(size: Int): Array<SecondTimezoneSetting?> {
            return arrayOfNulls(size)
        }
    }

}

package com.portfolio.platform.data.model.diana.weather

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A place whose weather the watch shows: a place picked by the user (its place id, position, name
 * and address) or the phone's current location.
 */
data class WeatherLocationWrapper(
    @SerializedName("id") var id: String = "",
    @SerializedName("lat") var lat: Double = 0.0,
    @SerializedName("lng") var lng: Double = 0.0,
    @SerializedName("name") var name: String = "",
    @SerializedName("address") var address: String = "",
    @SerializedName("isUseCurrentLocation") var isUseCurrentLocation: Boolean = false,
    @SerializedName("isEnableLocation") var isEnableLocation: Boolean = false
) : Parcelable {

    // The form the Java callers use: bits 2 and 4 of mask leave lat and lng at 0.
    constructor(
        id: String, lat: Double, lng: Double, name: String, address: String, isUseCurrentLocation: Boolean,
        isEnableLocation: Boolean, mask: Int, marker: Any?
    ) : this(
        id, if (mask and 2 != 0) 0.0 else lat, if (mask and 4 != 0) 0.0 else lng, name, address, isUseCurrentLocation,
        isEnableLocation
    )

    /** The address when there is one, else the name. */
    val fullName: String
        get() = if (address.isEmpty()) name else address

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readDouble(), parcel.readDouble(), parcel.readString() ?: "",
        parcel.readString() ?: "", parcel.readInt() != 0, parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeInt(if (isUseCurrentLocation) 1 else 0)
        parcel.writeInt(if (isEnableLocation) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WeatherLocationWrapper> {
        override fun createFromParcel(parcel: Parcel): WeatherLocationWrapper = WeatherLocationWrapper(parcel)

        override fun newArray(size: Int): Array<WeatherLocationWrapper?> = arrayOfNulls(size)
    }
}

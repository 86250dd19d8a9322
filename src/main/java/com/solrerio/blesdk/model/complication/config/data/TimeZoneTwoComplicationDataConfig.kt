/*
 * Holds a location label and a UTC offset in minutes for a complication of type
 * ComplicationDataType.SECOND_TIMEZONE, and writes them to JSON and to Parcels. In both forms the
 * subclass fields follow whatever the base class writes: JSON adds the keys "loc" and "utc", and
 * the Parcel adds a string and then an int. The Parcel constructor has to read the fields in the
 * exact order writeToParcel writes them.
 */
package com.solrerio.blesdk.model.complication.config.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.obfuscated.ComplicationDataType
import org.json.JSONObject

class TimeZoneTwoComplicationDataConfig : ComplicationDataConfig {
    val location: String
    val utcOffsetInMinutes: Int

    constructor(
        location: String,
        utcOffsetInMinutes: Int
    ) : super(ComplicationDataType.SECOND_TIMEZONE) {
        this.location = location
        this.utcOffsetInMinutes = utcOffsetInMinutes
    }

    /**
     * This builds on the base class's JSON object rather than starting a new one. For example, an
     * offset of -300 minutes adds "utc": -300 next to the keys the base class put there.
     */
    override fun toJSONObject(): JSONObject =
        super.toJSONObject()
            .put("loc", location)
            .put("utc", utcOffsetInMinutes)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TimeZoneTwoComplicationDataConfig

        if (location != other.location) return false
        if (utcOffsetInMinutes != other.utcOffsetInMinutes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + utcOffsetInMinutes
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest?.writeString(location)
        dest?.writeInt(utcOffsetInMinutes)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The !! throws NullPointerException if the parcel holds a null string at this position,
        // because location is non-null.
        location = parcel.readString()!!
        utcOffsetInMinutes = parcel.readInt()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeZoneTwoComplicationDataConfig> {
            override fun createFromParcel(parcel: Parcel): TimeZoneTwoComplicationDataConfig {
                return TimeZoneTwoComplicationDataConfig(parcel)
            }

            override fun newArray(size: Int): Array<TimeZoneTwoComplicationDataConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

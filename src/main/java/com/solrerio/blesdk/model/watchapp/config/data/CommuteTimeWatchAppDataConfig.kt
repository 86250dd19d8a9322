/*
 * Holds the destination names for the commute watch app's data config and converts them to JSON or
 * to an Android Parcel. When the config is built directly, it checks that there are at most
 * MAXIMUM_DESTINATIONS entries. writeToParcel writes the base class's id first and then the string
 * array, and the Parcel constructor reads them back in that same order, so the two must stay in
 * step.
 */
package com.solrerio.blesdk.model.watchapp.config.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.toJSONArray
import org.json.JSONArray
import org.json.JSONObject

class CommuteTimeWatchAppDataConfig : WatchAppDataConfig {
    val destinations: Array<String>

    @Throws(IllegalArgumentException::class)
    constructor(destinations: Array<String>) : super(WatchAppDataConfigId.COMMUTE) {
        this.destinations = destinations
        validateDestinations()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CommuteTimeWatchAppDataConfig

        // Compares array contents, because arrays compare by identity by default; hashCode uses
        // contentHashCode to match.
        if (!destinations.contentEquals(other.destinations)) return false

        return true
    }

    @Throws(IllegalArgumentException::class)
    fun validateDestinations() {
        // An array of 11 entries throws IllegalArgumentException here, while an empty array
        // passes.
        require(destinations.size <= MAXIMUM_DESTINATIONS) { "Destinations($destinations) must be less than or equal to $MAXIMUM_DESTINATIONS" }
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + destinations.contentHashCode()
        return result
    }

    override fun toJSONObject(): JSONObject {
        // The JSON holds only the destinations, not the config id.
        return JSONObject().put("commuteApp._.config.destinations", JSONArray(destinations.toList()))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest?.writeStringArray(destinations)
    }

    /*
    * Create from Parcel
    */
    constructor(parcel: Parcel) : super(parcel) {
        // Throws if the parcel holds a null array, and the size check is not run on this path.
        destinations = parcel.createStringArray()!!
    }

    companion object CREATOR : Parcelable.Creator<CommuteTimeWatchAppDataConfig> {
        @Keep
        const val MAXIMUM_DESTINATIONS: Int = 10

        override fun createFromParcel(parcel: Parcel): CommuteTimeWatchAppDataConfig {
            return CommuteTimeWatchAppDataConfig(parcel)
        }

        override fun newArray(size: Int): Array<CommuteTimeWatchAppDataConfig?> {
            return arrayOfNulls(size)
        }
    }
}

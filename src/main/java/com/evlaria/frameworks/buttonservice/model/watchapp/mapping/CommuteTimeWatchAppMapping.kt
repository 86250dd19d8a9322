/*
 * Adapts a list of commute destinations into the SDK's commute-time watch app and carries it
 * across a Parcel. The Parcel constructor lets super read the base fields before reading the
 * string list, which matches writeToParcel appending the list after the class name and type
 * written by the base class.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.mapping

import android.os.Parcel
import com.solrerio.blesdk.device.data.watchapp.CommuteTimeWatchApp
import com.solrerio.blesdk.device.data.watchapp.WatchApp
import com.solrerio.blesdk.model.watchapp.config.data.CommuteTimeWatchAppDataConfig

class CommuteTimeWatchAppMapping : WatchAppMapping {
    constructor(parcel: Parcel) : super(parcel) {
        val list = ArrayList<String>()
        parcel.readStringList(list)
        destinations = list
    }

    constructor(destinations: List<String>) : super(WatchAppMapping.WatchAppMappingType.COMMUTE_TIME) {
        this.destinations = destinations
    }

    lateinit var destinations: List<String>

    /**
     * Built from mType alone, so two commute mappings with different destinations compare equal
     * and share a hash code.
     */
    override val hash: String
        get() {
            val builder = StringBuilder()
            builder.append(super.mType)
            return builder.toString()
        }

    override fun toSDKSetting(): WatchApp = CommuteTimeWatchApp(CommuteTimeWatchAppDataConfig(destinations.toTypedArray()))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeStringList(destinations)
    }
}

/*
 * Base type for watch app data configs, each identified by a WatchAppDataConfigId that drives
 * equality, hashing and Parcel dispatch. Each subclass writes the id's ordinal first through
 * super.writeToParcel. The base CREATOR reads that ordinal to choose the concrete creator.
 */
package com.solrerio.blesdk.model.watchapp.config.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig

abstract class WatchAppDataConfig(val dataConfigId: WatchAppDataConfigId) : JSONAbleObject(), Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WatchAppDataConfig

        if (dataConfigId != other.dataConfigId) return false

        return true
    }

    override fun hashCode(): Int {
        return dataConfigId.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the ordinal, so reordering the WatchAppDataConfigId constants changes how
        // existing parcels are read.
        dest?.writeInt(dataConfigId.ordinal)
    }

    /*
    * Create from Parcel
    */
    constructor(parcel: Parcel) : this(WatchAppDataConfigId.values()[parcel.readInt()])



    companion object CREATOR : Parcelable.Creator<WatchAppDataConfig> {
        override fun createFromParcel(parcel: Parcel): WatchAppDataConfig {
            // Reads the id and then rewinds, because the chosen subclass constructor reads the id
            // again through the base Parcel constructor.
            val startPosition = parcel.dataPosition()
            val configuration = WatchAppDataConfigId.values()[parcel.readInt()]
            parcel.setDataPosition(startPosition)

            // COMMUTE goes to CommuteTimeWatchAppDataConfig, and every other id goes to
            // EmptyWatchAppDataConfig's creator.
            return when (configuration) {
                WatchAppDataConfigId.COMMUTE -> CommuteTimeWatchAppDataConfig.createFromParcel(parcel)
                else -> EmptyWatchAppDataConfig.CREATOR.createFromParcel(parcel)
            }
        }

        override fun newArray(size: Int): Array<WatchAppDataConfig?> {
            val output = arrayOfNulls<WatchAppDataConfig>(size)
            return output
        }
    }
}

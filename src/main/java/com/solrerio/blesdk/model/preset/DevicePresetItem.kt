package com.solrerio.blesdk.model.preset

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.Version
import org.json.JSONObject

/**
 * One part of a device preset (complications, watch apps, background images). The preset phase
 * gives each item the device's asset file version, then merges the items' assignment JSON into the
 * one "set" object it sends.
 */
abstract class DevicePresetItem : JSONAbleObject, Parcelable {

    /** The asset file version of the device the assignment is built for; null until applied. */
    var assetFileVersion: Version? = null
        private set

    constructor()

    /** The base keeps nothing in the parcel, so subclasses read their own fields right away. */
    constructor(parcel: Parcel)

    open fun applyVersion(version: Version) {
        assetFileVersion = version
    }

    /** This item's part of the preset's "set" object. */
    abstract fun toAssignmentJson(): JSONObject

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
}

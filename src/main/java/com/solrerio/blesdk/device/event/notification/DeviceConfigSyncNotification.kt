/*
 * Notification for the DEVICE_CONFIG_SYNC event, recording a get-or-set action converted from a
 * GattOperation when the object is built. After the superclass parcels its fields, the action is
 * written as its ordinal and read back by index, so both sides must keep this order. There is no
 * toJSONObject override, so the action is not added to the log JSON here.
 */
package com.solrerio.blesdk.device.event.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.device.event.SynchronizationAction
import com.solrerio.blesdk.obfuscated.GattOperation

internal class DeviceConfigSyncNotification : DeviceNotification {

    val action: SynchronizationAction

    constructor(sequence: Byte, backgroundSyncAction: GattOperation) : super(DeviceEventId.DEVICE_CONFIG_SYNC, sequence) {
        action = SynchronizationAction.fromBackgroundSyncAction(backgroundSyncAction)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // An out-of-range ordinal throws, and reordering the SynchronizationAction constants
        // changes what stored values decode to.
        action = SynchronizationAction.values()[parcel.readInt()]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DeviceConfigSyncNotification

        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeInt(action.ordinal)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceConfigSyncNotification> {
            override fun createFromParcel(parcel: Parcel) = DeviceConfigSyncNotification(parcel)

            override fun newArray(size: Int) = arrayOfNulls<DeviceConfigSyncNotification>(size)
        }
    }
}

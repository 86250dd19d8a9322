/*
 * Notification for the ALARM_SYNC event, carrying a get-or-set action that is mapped from a
 * GattOperation when the object is built. writeToParcel writes the superclass fields first and
 * then the action's ordinal. The Parcel constructor reads them back in that same order. CREATOR in
 * the companion lets Android rebuild instances.
 */
package com.solrerio.blesdk.device.event.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.device.event.SynchronizationAction
import com.solrerio.blesdk.obfuscated.GattOperation

internal class AlarmSyncNotification : DeviceNotification {

    val action: SynchronizationAction

    constructor(sequence: Byte, backgroundSyncAction: GattOperation) : super(DeviceEventId.ALARM_SYNC, sequence) {
        this.action = SynchronizationAction.fromBackgroundSyncAction(backgroundSyncAction)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Looks up by ordinal, so reordering the SynchronizationAction constants changes what
        // stored values mean, and an out-of-range int throws.
        action = SynchronizationAction.values()[parcel.readInt()]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlarmSyncNotification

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
        val CREATOR = object : Parcelable.Creator<AlarmSyncNotification> {
            override fun createFromParcel(parcel: Parcel) = AlarmSyncNotification(parcel)

            override fun newArray(size: Int) = arrayOfNulls<AlarmSyncNotification>(size)
        }
    }
}

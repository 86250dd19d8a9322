/*
 * Carries a device notification for notification-filter synchronization, adding a
 * SynchronizationAction to the base status. The action is derived from a GattOperation when the
 * notification is built. Instances travel as Parcelables: the base class writes its fields first,
 * this class appends the action's ordinal, and the Parcel constructor reads them back in that same
 * order.
 */
package com.solrerio.blesdk.device.event.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.device.event.SynchronizationAction
import com.solrerio.blesdk.obfuscated.GattOperation

class NotificationFilterSyncNotification: DeviceNotification {

    constructor(
            status: Byte,
            backgroundSyncAction: GattOperation
    ) : super(
            DeviceEventId.NOTIFICATION_FILTER_SYNC,
            status
    ) {
        // The action is mapped once here by SynchronizationAction.fromBackgroundSyncAction, and
        // the GattOperation itself is not kept.
        this.action = SynchronizationAction.fromBackgroundSyncAction(backgroundSyncAction)
    }

    val action: SynchronizationAction

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so an instance of a subclass is never equal to this type; the
        // inherited fields are then checked by super.equals.
        if (NotificationFilterSyncNotification::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NotificationFilterSyncNotification

        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + action.hashCode()
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads the ordinal written by writeToParcel. Reordering the SynchronizationAction
        // constants changes what a stored ordinal means, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        this.action = SynchronizationAction.values()[parcel.readInt()]
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeInt(this.action.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<NotificationFilterSyncNotification> {
        override fun createFromParcel(parcel: Parcel): NotificationFilterSyncNotification = create(parcel)
        fun create(parcel: Parcel): NotificationFilterSyncNotification = NotificationFilterSyncNotification(parcel)

        override fun newArray(size: Int): Array<NotificationFilterSyncNotification?> = createArray(size)
        fun createArray(size: Int): Array<NotificationFilterSyncNotification?> = arrayOfNulls(size)
    }
}

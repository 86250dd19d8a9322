/*
 * Notification for the APP_NOTIFICATION_CONTROL event, pairing a notification UID with the action
 * to apply to it. Both are parceled after the superclass fields, the action by constant name and
 * then the UID, and the Parcel constructor reads them back in that same order. toJSONObject
 * appends both values to the superclass's log JSON.
 */
package com.solrerio.blesdk.device.event.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.notification.AppNotificationControlAction
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONObject

internal class AppNotificationControlNotification : DeviceNotification {

    val action: AppNotificationControlAction
    val notificationUid: Int

    constructor(sequence: Byte, notificationUid: Int, action: AppNotificationControlAction) : super(DeviceEventId.APP_NOTIFICATION_CONTROL, sequence) {
        this.action = action
        this.notificationUid = notificationUid
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads by constant name rather than ordinal, so reordering AppNotificationControlAction
        // does no harm, but renaming a constant makes valueOf throw.
        action = AppNotificationControlAction.valueOf(parcel.readString()!!)
        notificationUid = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Id and sequence are compared by the superclass; the class check above keeps the cast
        // below from failing.
        if (!super.equals(other)) return false

        other as AppNotificationControlNotification

        if (action != other.action) return false
        if (notificationUid != other.notificationUid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + action.hashCode()
        // Example: base hash 10, action hash 3 and UID 7 give (31*10+3)*31+7 = 9710.
        result = 31 * result + notificationUid
        return result
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject()
            .putLoggable(BleDataField.ACTION, action.logName)
            .putLoggable(BleDataField.NOTIFICATION_UID, notificationUid)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeString(action.name)
        parcel?.writeInt(notificationUid)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppNotificationControlNotification> {

            override fun createFromParcel(parcel: Parcel) = AppNotificationControlNotification(parcel)

            override fun newArray(size: Int) = arrayOfNulls<AppNotificationControlNotification>(size)
        }
    }

}

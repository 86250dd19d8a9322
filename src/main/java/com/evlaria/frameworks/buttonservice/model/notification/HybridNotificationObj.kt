/*
 * Extends NotificationBaseObj by attaching an FNotification to the inherited uid, type, title,
 * sender, message and flags. writeToParcel appends these fields after the superclass's data, and
 * the Parcel constructor must read them back in exactly that order. toSDKNotification maps the
 * object onto the SDK's AppNotification, taking the package name from the nested FNotification.
 */
package com.evlaria.frameworks.buttonservice.model.notification

import android.os.Parcel
import com.solrerio.blesdk.device.data.notification.AppNotification

class HybridNotificationObj : NotificationBaseObj {
  var fNotification: FNotification

  constructor(fNotification: FNotification) : super() {
    this.fNotification = fNotification
  }

  /**
   * Delegates to the single-argument constructor first, then overwrites the inherited fields with
   * the given values.
   */
  constructor(uid: Int,
              notificationType: ANotificationType,
              fNotification: FNotification,
              title: String,
              sender: String,
              message: String,
              notificationFlags: MutableList<ANotificationFlag>) : this(fNotification) {
    this.uid = uid
    this.notificationType = notificationType
    this.title = title
    this.sender = sender
    this.message = message
    this.notificationFlags = notificationFlags
  }

  constructor(parcel: Parcel) : super(parcel) {
    uid = parcel.readInt()
    notificationType = ANotificationType.values()[parcel.readInt()]

    // If no nested parcelable is read, this falls back to an empty default FNotification instead
    // of failing.
    this.fNotification = (parcel.readParcelable(FNotification::class.java.classLoader) ?: FNotification())
    this.title = parcel.readString() ?: ""
    this.sender = parcel.readString() ?: ""
    this.message = parcel.readString() ?: ""
    // Flags arrive as a list of ordinals. For example, [0, 2] rebuilds the constants at indices 0
    // and 2, in that order.
    notificationFlags = ArrayList()
    val listIntData = ArrayList<Int>()
    parcel.readList(listIntData, null)
    for (data in listIntData) {
      (notificationFlags as ArrayList<ANotificationFlag>).add(ANotificationFlag.values()[data])
    }
  }

  /**
   * Logs only uid, the FNotification's data-class text and the flags, leaving out title, sender
   * and message.
   */
  override fun toRemoteLogString(): String {
    val stringBuilder = StringBuilder()
    stringBuilder.append("UID=").append(uid)
        .append(", fNotification=").append(fNotification)
        .append(", flag=").append(notificationFlags)
    return stringBuilder.toString()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    parcel.writeInt(uid)
    parcel.writeInt(notificationType.ordinal)
    parcel.writeParcelable(fNotification, 0)
    parcel.writeString(title)
    parcel.writeString(sender)
    parcel.writeString(message)

    // Each flag is written as its ordinal, which matches the constructor's index lookup.
    val listIntData = ArrayList<Int>()
    for (flag in notificationFlags) {
      listIntData.add(flag.ordinal)
    }
    parcel.writeList(listIntData)
  }

  /**
   * Type and flags go through their SDK converters, and the flag list becomes an array.
   */
  override fun toSDKNotification(): AppNotification =
      AppNotification(
          notificationType.toSDKNotificationType(),
          uid,
          fNotification.packageName,
          title,
          sender,
          message,
          notificationFlags.toSDKNotificationFlags().toTypedArray()
      )
}

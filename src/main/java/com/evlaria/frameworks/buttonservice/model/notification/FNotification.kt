/*
 * Holds an app's name, package name, icon path and notification type as an Android Parcelable
 * value. writeToParcel writes the four fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. The type travels as its enum ordinal.
 */
package com.evlaria.frameworks.buttonservice.model.notification

import android.os.Parcel
import android.os.Parcelable

data class FNotification(val appName: String,
                         val packageName: String,
                         val iconFwPath: String,
                         val notificationType: NotificationBaseObj.ANotificationType
) : Parcelable {

  /**
   * Uses empty strings and the enum constant at index 1, so ANotificationType must have at least
   * two constants.
   */
  constructor() : this("", "", "", NotificationBaseObj.ANotificationType.values()[1])

  constructor(parcel: Parcel
  ) : this(
      parcel.readString() ?: "",
      parcel.readString() ?: "",
      parcel.readString() ?: "",
      NotificationBaseObj.ANotificationType.values()[parcel.readInt()]
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(appName)
    parcel.writeString(packageName)
    parcel.writeString(iconFwPath)
    // Only the ordinal is stored, so reordering ANotificationType changes how existing parcels
    // decode.
    parcel.writeInt(notificationType.ordinal)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<FNotification> {
    override fun createFromParcel(parcel: Parcel): FNotification {
      return FNotification(parcel)
    }

    override fun newArray(size: Int): Array<FNotification?> {
      return arrayOfNulls(size)
    }
  }
}

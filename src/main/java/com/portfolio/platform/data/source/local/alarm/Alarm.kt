package com.portfolio.platform.data.source.local.alarm

import android.os.Parcel
import android.os.Parcelable

/**
 * An alarm of the watch (table alarm, keyed by uri). days holds the week days it rings on
 * (empty or null: once); pinType 0 is in sync with the server, 1 waits to be uploaded, 3 waits
 * to be deleted.
 */
data class Alarm(
    var id: String?,
    var uri: String,
    var title: String,
    var hour: Int,
    var minute: Int,
    var days: IntArray?,
    var isActive: Boolean,
    var isRepeated: Boolean,
    var createdAt: String?,
    var updatedAt: String,
    var pinType: Int
) : Parcelable {

    /** Minutes after midnight at which the alarm rings. */
    val totalMinutes: Int
        get() = hour * 60 + minute

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.createIntArray(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uri)
        parcel.writeString(title)
        parcel.writeInt(hour)
        parcel.writeInt(minute)
        parcel.writeIntArray(days)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isRepeated) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(pinType)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Alarm) return false
        return id == other.id && uri == other.uri && title == other.title && hour == other.hour &&
            minute == other.minute && (days ?: IntArray(0)).contentEquals(other.days ?: IntArray(0)) &&
            isActive == other.isActive && isRepeated == other.isRepeated && createdAt == other.createdAt &&
            updatedAt == other.updatedAt && pinType == other.pinType
    }

    override fun hashCode(): Int = (uri.hashCode() * 31 + hour) * 31 + minute

    companion object CREATOR : Parcelable.Creator<Alarm> {
        override fun createFromParcel(parcel: Parcel): Alarm = Alarm(parcel)

        override fun newArray(size: Int): Array<Alarm?> = arrayOfNulls(size)
    }
}

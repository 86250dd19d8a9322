/*
 * Holds one heart-rate record: average, min and max readings, a minute count, a start and end
 * time, a timezone offset and an optional resting reading. The convenience constructor builds the
 * id as user id, ":device:" and the start time in whole seconds, and the startTimeId setter
 * rewrites that id's tail when the start moves. The Parcel constructor and writeToParcel must read
 * and write fields in the same order. CREATOR rebuilds instances from a Parcel.
 */
package com.portfolio.platform.data.model.diana.heartrate

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import java.util.Date

data class HeartRateSample(

        var id: String,

        var average: Float,

        var date: Date,

        var createdAt: Long,

        var updatedAt: Long,

        var endTime: DateTime,

        var startTime: DateTime,

        var timezoneOffsetInSecond: Int,

        var min: Int,

        var max: Int,

        var minuteCount: Int,

        var resting: Resting? = null) : Parcelable {

    /**
     * Setting this also rewrites id, while assigning startTime directly leaves id unchanged. If id
     * has no ':', indexOf gives -1, the kept prefix is empty, and id becomes just the seconds
     * value.
     */
    var startTimeId: DateTime
        get() {
            return startTime
        }
        set(value) {
            startTime = value
            // Keep the id prefix up to the first ':' and append the new start time in seconds
            id = id.substring(0, id.indexOf(':') + 1) + startTime.millis / 1000
        }

    /**
     * Example: userId "u1" with startTime millis 1500999 gives id "u1:device:1500", because
     * integer division drops the sub-second part.
     */
    constructor(average: Float, date: Date, createdAt: Long, updatedAt: Long,
                endTime: DateTime, startTime: DateTime,
                timezoneOffsetInSecond: Int,
                min: Int, max: Int,
                userId: String, minuteCount: Int, resting: Resting? = null) : this(
            userId + ":device:" + startTime.millis / 1000, average, date, createdAt,
            updatedAt, endTime, startTime, timezoneOffsetInSecond, min, max, minuteCount, resting)

    /**
     * Reads run in exactly the order writeToParcel writes. A null id string becomes "". The casts
     * throw if a stored value has a different type.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readFloat(),
            parcel.readSerializable() as Date,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readSerializable() as DateTime,
            parcel.readSerializable() as DateTime,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as Resting?)

    /**
     * Date, both DateTimes and Resting go through Java serialization. Any new field must be added
     * at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeFloat(average)
        parcel.writeSerializable(date)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
        parcel.writeSerializable(endTime)
        parcel.writeSerializable(startTime)
        parcel.writeInt(timezoneOffsetInSecond)
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeInt(minuteCount)
        parcel.writeSerializable(resting)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Average is checked with compareTo rather than ==, so NaN matches NaN and 0.0 differs from
     * -0.0, which agrees with Float.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRateSample) return false

        if (id != other.id) return false
        if (average.compareTo(other.average) != 0) return false
        if (date != other.date) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false
        if (timezoneOffsetInSecond != other.timezoneOffsetInSecond) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (minuteCount != other.minuteCount) return false
        if (resting != other.resting) return false

        return true
    }

    /**
     * Combines every field compared in equals with the usual multiply-by-31 step, and a null
     * resting adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + average.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + timezoneOffsetInSecond.hashCode()
        result = 31 * result + min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + minuteCount.hashCode()
        result = 31 * result + (resting?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "id=$id" +
                ", average=$average" +
                ", date=$date" +
                ", createdAt=$createdAt" +
                ", updatedAt=$updatedAt" +
                ", endTime=$endTime" +
                ", startTime=$startTime" +
                ", timezoneOffsetInSecond=$timezoneOffsetInSecond" +
                ", min=$min" +
                ", max=$max" +
                ", minuteCount=$minuteCount" +
                ", resting=$resting"
    }

    /**
     * Android finds this companion by the name CREATOR. newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<HeartRateSample> {
        override fun createFromParcel(parcel: Parcel): HeartRateSample {
            return HeartRateSample(parcel)
        }

        override fun newArray(size: Int): Array<HeartRateSample?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one sampled span of activity with step, calorie, distance and active-time totals, and
 * carries itself across Android process boundaries as a Parcelable. Its id is derived rather than
 * stored: the init block builds it from uid and startTime, and setStartTimeId rebuilds it so both
 * stay in step. Because id lives in the class body, equals, hashCode and copy ignore it, while the
 * parcel round trip recreates it through the primary constructor.
 */
package com.portfolio.platform.data.model.room.fitness

import android.os.Parcel
import android.os.Parcelable
import com.portfolio.platform.data.ActivityIntensities
import org.joda.time.DateTime
import java.util.Date

data class ActivitySample(
    val uid: String,
    var date: Date,
    var startTime: DateTime,
    var endTime: DateTime,
    var steps: Double,
    var calories: Double,
    var distance: Double,
    var activeTime: Int,
    var intensityDistInSteps: ActivityIntensities,
    var timeZoneOffsetInSecond: Int,
    var sourceId: String,
    var syncTime: Long,
    var createdAt: Long,
    var updatedAt: Long
) : Parcelable {

    /**
     * Fills createdAt and updatedAt from the current clock, taken in two separate calls.
     */
    constructor(
        uid: String,
        date: Date,
        startTime: DateTime,
        endTime: DateTime,
        steps: Double,
        calories: Double,
        distance: Double,
        activeTime: Int,
        intensityDistInSteps: ActivityIntensities,
        timeZoneOffsetInSecond: Int,
        sourceId: String,
        syncTime: Long
    ) : this(
        uid,
        date,
        startTime,
        endTime,
        steps,
        calories,
        distance,
        activeTime,
        intensityDistInSteps,
        timeZoneOffsetInSecond,
        sourceId,
        syncTime,
        System.currentTimeMillis(),
        System.currentTimeMillis()
    )

    // Built from uid and the start time in seconds
    var id: String = ""

    /**
     * Must follow the id declaration, since initializers run top to bottom and the empty default
     * would otherwise overwrite the generated value.
     */
    init {
        id = generateId()
    }

    /**
     * Whole seconds by integer division, so uid "abc" with startTime at 1999 ms gives
     * "abc:device:1".
     */
    private fun generateId(): String {
        return StringBuilder().apply {
            append(uid)
            append(":device:")
            append(startTime.millis / 1000)
        }.toString()
    }

    /**
     * Assigning startTime directly leaves id stale; this setter keeps the two matched.
     */
    fun setStartTimeId(startTime: DateTime) {
        this.startTime = startTime
        id = generateId()
    }

    /**
     * Reads in exactly the order writeToParcel writes; null strings become empty and a missing
     * intensity becomes all zeros.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as DateTime,
        parcel.readSerializable() as DateTime,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readParcelable<ActivityIntensities>(ActivityIntensities::class.java.classLoader) ?: ActivityIntensities(
            0.0,
            0.0,
            0.0
        ),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeSerializable(date)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeDouble(steps)
        parcel.writeDouble(calories)
        parcel.writeDouble(distance)
        parcel.writeInt(activeTime)
        parcel.writeParcelable(intensityDistInSteps, flags)
        parcel.writeInt(timeZoneOffsetInSecond)
        parcel.writeString(sourceId)
        parcel.writeLong(syncTime)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Parcelable unmarshalling looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<ActivitySample> {
        const val ID = "id"
        const val TABLE_NAME = "activity_sample"
        override fun createFromParcel(parcel: Parcel): ActivitySample {
            return ActivitySample(parcel)
        }

        override fun newArray(size: Int): Array<ActivitySample?> {
            return arrayOfNulls(size)
        }
    }
}

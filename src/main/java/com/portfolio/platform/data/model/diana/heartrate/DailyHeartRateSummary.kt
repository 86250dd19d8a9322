/*
 * A Parcelable heart-rate summary for one date, holding average, min, max and minute count, plus
 * created and updated timestamps and an optional resting value. The copy constructor also carries
 * avgRestingHeartRateOfWeek. That field is declared outside the primary constructor, so the
 * data-class equals, hashCode and toString ignore it.
 */
package com.portfolio.platform.data.model.diana.heartrate

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DailyHeartRateSummary(

    var average: Float,

    var date: Date,

    var createdAt: Long,

    var updatedAt: Long,

    var min: Int,

    var max: Int,

    var minuteCount: Int,

    var resting: Resting? = null) : Parcelable {

    /**
     * writeToParcel skips this field, so an object rebuilt from a parcel has null here.
     */
    var avgRestingHeartRateOfWeek: Int? = null

    constructor(summary: DailyHeartRateSummary) : this(summary.average, summary.date, summary.createdAt,
        summary.updatedAt, summary.min, summary.max, summary.minuteCount, summary.resting) {
        avgRestingHeartRateOfWeek = summary.avgRestingHeartRateOfWeek
    }

    /**
     * Reads values in the order writeToParcel writes them. Date and Resting come back through Java
     * serialization, and a null Resting stays null.
     */
    constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readSerializable() as Date, parcel.readLong(),
            parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readSerializable() as Resting?)

    /**
     * Leaves out avgRestingHeartRateOfWeek.
     */
    override fun toString(): String {
        return "average=$average, date=$date, createdAt=$createdAt, updatedAt=$updatedAt, min=$min, max=$max, " +
                "minuteCount=$minuteCount, resting=$resting"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(average)
        parcel.writeSerializable(date)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeInt(minuteCount)
        // Always written (also when null) so the parcel constructor reads it back in step
        parcel.writeSerializable(resting)
    }

    companion object CREATOR : Parcelable.Creator<DailyHeartRateSummary> {
        override fun createFromParcel(parcel: Parcel): DailyHeartRateSummary {
            return DailyHeartRateSummary(parcel)
        }

        override fun newArray(size: Int): Array<DailyHeartRateSummary?> {
            return arrayOfNulls(size)
        }
    }
}

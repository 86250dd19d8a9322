/*
 * Holds one raw fitness sample (a time span with steps, calories, distance, active time and
 * intensity split, plus source and time zone ID) and carries it across Android parcels. Every
 * constructor runs init, which replaces an unrecognised zone ID with the device default and
 * derives uri and id from the sample. The Parcel constructor then overwrites those derived fields
 * with the stored values, so it must read fields in the order writeToParcel writes them.
 * toActivitySample turns the sample into zone-aware start and end times.
 */
package com.portfolio.platform.data.model.room.fitness

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.BaseDateHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.ActivityIntensities
import java.net.URI
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class SampleRaw(
    var startTime: Date,
    var endTime: Date,
    var sourceId: String,
    var sourceTypeValue: String,
    var movementTypeValue: String?,
    var steps: Double,
    var calories: Double,
    var distance: Double,
    var activeTime: Int,
    var intensityDistInSteps: ActivityIntensities,
    var timeZoneID: String? = TimeZone.getDefault().id
) : Parcelable {
    /**
     * Placeholder only: init sets it to the generated URI, and the Parcel constructor may replace
     * it afterwards.
     */
    var id: String = ""
    var uri: String = ""
    var pinType: Int = 0
    var uaPinType: Int = 0
    var intensity: String? = null

    /**
     * The primary constructor runs first with the device zone, so init builds a URI from that
     * zone. This body then replaces that URI, and the fields that follow, with the parcelled
     * values. A missing ActivityIntensities becomes all zeros.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readParcelable<ActivityIntensities>(ActivityIntensities::class.java.classLoader) ?: ActivityIntensities(0.0, 0.0, 0.0)
    ) {
        id = parcel.readString() ?: ""
        uri = parcel.readString() ?: ""
        pinType = parcel.readInt()
        uaPinType = parcel.readInt()
        intensity = parcel.readString()
        timeZoneID = parcel.readString() ?: timeZoneID
    }

    init {
        // Fall back to the device time zone when the given ID is not recognised
        var timeZone = TimeZone.getTimeZone(timeZoneID)
        // TimeZone.getTimeZone returns GMT for an ID it does not know, so a misspelt ID comes back
        // as GMT, fails the comparison and falls back to the device zone.
        if (timeZone == null || timeZone.id != timeZoneID) {
            this.timeZoneID = TimeZone.getDefault().id
        }
        // This runs after the zone check, so the URI's local start time uses the corrected zone.
        uri = generateSampleRawURI().toASCIIString()
        id = uri
        pinType = 0
        uaPinType = 0
    }

    constructor(
        start: Date,
        end: Date,
        timeZoneID: String,
        sourceId: String,
        sourceType: String,
        movementTypeValue: String?,
        steps: Double,
        calories: Double,
        distance: Double,
        activeTime: Int,
        intensityDistInSteps: ActivityIntensities
    ) : this(
        start,
        end,
        sourceId,
        sourceType,
        movementTypeValue,
        steps,
        calories,
        distance,
        activeTime,
        intensityDistInSteps,
        timeZoneID
    ) {
        // Keeps the given ID only if it is recognised, which matches what init already settled on.
        val timeZone = TimeZone.getTimeZone(timeZoneID)
        if (timeZone != null && timeZone.id == timeZoneID) {
            this.timeZoneID = timeZone.id
        } else {
            this.timeZoneID = TimeZone.getDefault().id
        }
    }

    /**
     * toMinutes truncates, so a 90-second span with 120 steps gives 120 / 1 = 120.0. A span under
     * a minute divides by zero, giving Infinity, or NaN when steps is zero.
     */
    fun getAverageSteps(): Double {
        val diffInMs = this.endTime.time - this.startTime.time
        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMs)
        return this.steps / diffInMinutes
    }

    // Builds "urn:fsl:fitness:sample:<source type>:<source id>:<local start timestamp>"
    private fun generateSampleRawURI(): URI {
        val sampleId = "sample:" + this.sourceTypeValue.toLowerCase()
        val dayId = BaseDateHelper.formatUtcIsoDate(getStartTimeLocal())
        // URI.create throws IllegalArgumentException if sourceId or the formatted date holds
        // characters that are not legal in a URI.
        return URI.create("urn:fsl:fitness:$sampleId:$sourceId:$dayId")
    }

    /**
     * Any added field must go in the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeString(sourceId)
        parcel.writeString(sourceTypeValue)
        parcel.writeString(movementTypeValue)
        parcel.writeDouble(steps)
        parcel.writeDouble(calories)
        parcel.writeDouble(distance)
        parcel.writeInt(activeTime)
        parcel.writeParcelable(intensityDistInSteps, flags)
        parcel.writeString(id)
        parcel.writeString(uri)
        parcel.writeInt(pinType)
        parcel.writeInt(uaPinType)
        parcel.writeString(intensity)
        parcel.writeString(timeZoneID)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toActivitySample(): ActivitySample {
        FLogger.getLocal().d("SampleRaw", "toActivitySample")
        val dateTimeZone = DateTimeZone.forTimeZone(TimeZone.getTimeZone(this.timeZoneID))
        // Start and end become DateTimes in the sample's zone, built from the zone-shifted local
        // times.
        return ActivitySample(
            "",
            this.startTime,
            DateTime(getStartTimeLocal().time, dateTimeZone),
            DateTime(getEndTimeLocal(), dateTimeZone),
            this.steps,
            this.calories,
            this.distance,
            this.activeTime,
            this.intensityDistInSteps,
            getTimeZoneOffset(),
            this.sourceId,
            0L,
            0L,
            0L
        )
    }

    private fun getTimeZoneOffset(): Int {
        return BaseDateHelper.getTimeZoneOffset(this.timeZoneID, this.startTime, false)
    }

    private fun getStartTimeLocal(): Date {
        return BaseDateHelper.toTimeZoneDate(this.startTime, TimeZone.getTimeZone(this.timeZoneID))
    }

    private fun getEndTimeLocal(): Date {
        return BaseDateHelper.toTimeZoneDate(this.endTime, TimeZone.getTimeZone(this.timeZoneID))
    }


    /**
     * The Parcelable contract requires this name, and it rebuilds each sample through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<SampleRaw> {
        override fun createFromParcel(parcel: Parcel): SampleRaw {
            return SampleRaw(parcel)
        }

        override fun newArray(size: Int): Array<SampleRaw?> {
            return arrayOfNulls(size)
        }
    }
}

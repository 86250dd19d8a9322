/*
 * Keeps three running totals of activity values, split into light, moderate and intense buckets,
 * and passes them between Android components as a Parcel. Totals grow one value at a time through
 * setIntensity, which asks FitnessHelper for the level, or by adding another instance field by
 * field. getIntensitiesInArray reports the totals as whole numbers in the same light, moderate,
 * intense order the Parcel uses.
 */
package com.portfolio.platform.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.FitnessHelper

data class ActivityIntensities(
    var light: Double = 0.0,
    var moderate: Double = 0.0,
    var intense: Double = 0.0
) : Parcelable {
    /**
     * The three reads must follow the order writeToParcel writes them, or the buckets would swap.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(light)
        parcel.writeDouble(moderate)
        parcel.writeDouble(intense)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Adds the value to the bucket picked by its intensity level; other levels are ignored.
    fun setIntensity(value: Double) {
        // The value is cut to a Long only to choose the level; the full Double is what gets added,
        // so 3.7 is checked as 3 but adds 3.7.
        when (FitnessHelper.getActivityLevel(value.toLong())) {
            0 -> {
                light += value
            }
            1 -> {
                moderate += value
            }
            2 -> {
                intense += value
            }
        }
    }

    /**
     * toInt drops the fraction, so a total of 2.9 is reported as 2.
     */
    fun getIntensitiesInArray(): List<Int> {
        val intensities = ArrayList<Int>()
        intensities.add(light.toInt())
        intensities.add(moderate.toInt())
        intensities.add(intense.toInt())
        return intensities
    }

    /**
     * Adds each bucket of the argument to the matching bucket here and leaves the argument
     * unchanged.
     */
    fun updateActivityIntensities(intensities: ActivityIntensities) {
        this.light += intensities.light
        this.moderate += intensities.moderate
        this.intense += intensities.intense
    }

    companion object CREATOR : Parcelable.Creator<ActivityIntensities> {
        override fun createFromParcel(parcel: Parcel): ActivityIntensities {
            return ActivityIntensities(parcel)
        }

        override fun newArray(size: Int): Array<ActivityIntensities?> {
            return arrayOfNulls(size)
        }
    }
}

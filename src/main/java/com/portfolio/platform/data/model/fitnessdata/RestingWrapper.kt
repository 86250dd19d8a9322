/*
 * Holds one resting reading with its start time and offset in seconds. Equality and hashing use
 * all three fields, so the zone inside startTime matters too.
 */
package com.portfolio.platform.data.model.fitnessdata

import com.solrerio.IntHasher
import org.joda.time.DateTime

data class RestingWrapper(
    var startTime: DateTime,
    var timezoneOffsetInSecond: Int,
    var value: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Joda DateTime equality includes the zone, so equal instants in different zones are
        // unequal.
        return other is RestingWrapper
            && startTime == other.startTime
            && timezoneOffsetInSecond == other.timezoneOffsetInSecond
            && value == other.value
    }

    override fun hashCode(): Int {
        val result = startTime.hashCode()
        val a = IntHasher.hashInt(timezoneOffsetInSecond)
        val b = IntHasher.hashInt(value)
        return 31 * (31 * result + a) + b
    }
}

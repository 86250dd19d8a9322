/*
 * Holds a heart-rate series from a device record: samples spaced by a resolution in seconds plus
 * their average. The secondary constructor takes the record's values list as is, and equality and
 * hashing use all three fields.
 */
package com.portfolio.platform.data.model.fitnessdata

import com.solrerio.IntHasher
import com.solrerio.ShortHasher
import com.solrerio.fitness.HeartRate

data class HeartRateWrapper(
    var resolutionInSecond: Int,
    var average: Short,
    var values: List<Short>
) {
    constructor(heartRate: HeartRate) :
        this(heartRate.resolutionInSecond, heartRate.average, heartRate.values)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is HeartRateWrapper
            && resolutionInSecond == other.resolutionInSecond
            && average == other.average
            && values == other.values
    }

    /**
     * Follows the equals fields with multiplier 31, and the list hash depends on element order.
     */
    override fun hashCode(): Int {
        val a = IntHasher.hashInt(resolutionInSecond)
        val b = ShortHasher.hashShort(average)
        val result = values.hashCode()
        return 31 * (31 * a + b) + result
    }
}

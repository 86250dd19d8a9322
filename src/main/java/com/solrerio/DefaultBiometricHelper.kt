package com.solrerio

import com.portfolio.platform.enums.Gender

/**
 * Starting values for the height and weight pickers when the user has not given them yet.
 */
object DefaultBiometricHelper {

    /**
     * Returns (height in centimeters, weight in kilograms) for [gender] ("M", "F" or anything
     * else). The values are adult averages, so [age] only keeps the call in line with the
     * profile; an unknown gender gets the mean of both.
     */
    @JvmStatic
    fun getDefaultHeightWeight(gender: String?, age: Int): Pair<Float, Float> {
        return when (gender) {
            Gender.MALE.value -> Pair(175f, 80f)
            Gender.FEMALE.value -> Pair(162f, 66f)
            else -> Pair(168f, 73f)
        }
    }
}

package com.solrerio

import com.portfolio.platform.enums.Gender
import kotlin.math.roundToInt

/**
 * Goals offered to a user when the server gives none, from the usual health guidance: 10,000
 * steps and 30 active minutes a day, active calories of a quarter of the resting energy
 * (Mifflin-St Jeor), and the sleep hours advised for the user's age.
 */
class RecommendedGoalCalculator {
    companion object {
        fun calculateRecommendedStepsGoal(): Int = 10000

        fun calculateRecommendedActiveTimeGoal(): Int = 30

        /**
         * [weightKg] in kilograms, [heightCm] in centimetres.
         */
        fun calculateRecommendedCaloriesGoal(age: Int, weightKg: Int, heightCm: Int, gender: Gender): Int {
            val base = 10.0 * weightKg + 6.25 * heightCm - 5.0 * age
            val restingEnergy = when (gender) {
                Gender.MALE -> base + 5
                Gender.FEMALE -> base - 161
                else -> base - 78
            }
            return (restingEnergy / 4).roundToInt().coerceAtLeast(0)
        }

        /**
         * Minutes of sleep a night.
         */
        fun calculateRecommendedSleepGoal(age: Int): Int = when {
            age < 14 -> 10 * 60
            age < 18 -> 9 * 60
            age < 65 -> 8 * 60
            else -> 7 * 60 + 30
        }
    }
}

/*
 * Collects device config items through chained add methods. Each method builds one config object
 * and returns the same builder through apply. Every method passes its item to addItem, which keeps
 * at most one item per key. toArray copies the current list, in insertion order, into a new array,
 * and the builder stays usable afterward. Checks on argument values, and any
 * IllegalArgumentException, come from the config constructors; when a constructor throws, addItem
 * is never reached, so the list is left unchanged.
 */
package com.solrerio.blesdk.device.data.config.builder

import com.solrerio.blesdk.device.data.config.BiometricProfile
import com.solrerio.blesdk.device.data.config.DailyActiveMinuteGoalConfig
import com.solrerio.blesdk.device.data.config.DailyCalorieConfig
import com.solrerio.blesdk.device.data.config.DailyCalorieGoalConfig
import com.solrerio.blesdk.device.data.config.DailyDistanceConfig
import com.solrerio.blesdk.device.data.config.DailySleepConfig
import com.solrerio.blesdk.device.data.config.DailyStepConfig
import com.solrerio.blesdk.device.data.config.DailyStepGoalConfig
import com.solrerio.blesdk.device.data.config.DailyTotalActiveMinuteConfig
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DisplayUnitConfig
import com.solrerio.blesdk.device.data.config.HeartRateModeConfig
import com.solrerio.blesdk.device.data.config.InactiveNudgeConfig
import com.solrerio.blesdk.device.data.config.SecondTimezoneOffsetConfig
import com.solrerio.blesdk.device.data.config.TimeConfig
import com.solrerio.blesdk.device.data.config.VibeStrengthConfig
import com.solrerio.blesdk.device.data.enumerate.CaloriesUnit
import com.solrerio.blesdk.device.data.enumerate.DateFormat
import com.solrerio.blesdk.device.data.enumerate.DistanceUnit
import com.solrerio.blesdk.device.data.enumerate.TemperatureUnit
import com.solrerio.blesdk.device.data.enumerate.TimeFormat

class DeviceConfigBuilder {
    /**
     * Holds items in insertion order, with no two items sharing a key.
     */
    private val items = ArrayList<DeviceConfigItem>()

    /**
     * If the constructor rejects an argument, the exception propagates out of the builder call,
     * and no earlier item with the same key is removed.
     */
    @Throws(IllegalArgumentException::class)
    fun addInactiveNudge(inactiveNudgeStartHour: Byte,
                         inactiveNudgeStartMinute: Byte,
                         inactiveNudgeStopHour: Byte,
                         inactiveNudgeStopMinute: Byte,
                         inactiveNudgeRepetitionInMinute: Short,
                         state: InactiveNudgeConfig.State): DeviceConfigBuilder = apply {
        addItem(InactiveNudgeConfig(inactiveNudgeStartHour, inactiveNudgeStartMinute, inactiveNudgeStopHour, inactiveNudgeStopMinute, inactiveNudgeRepetitionInMinute, state))
    }

    @Throws(IllegalArgumentException::class)
    fun addBiometricProfile(ageInYear: Byte,
                            gender: BiometricProfile.Gender,
                            heightInCm: Short,
                            weightInKg: Short,
                            wearingPosition: BiometricProfile.WearingPosition): DeviceConfigBuilder = apply {
        addItem(BiometricProfile(ageInYear, gender, heightInCm, weightInKg, wearingPosition))
    }

    @Throws(IllegalArgumentException::class)
    fun addDailyActiveMinuteGoal(activeMinuteGoal: Int): DeviceConfigBuilder = apply {
        addItem(DailyActiveMinuteGoalConfig(activeMinuteGoal))
    }

    @Throws(IllegalArgumentException::class)
    fun addDailySleep(awakeSecond: Int,
                      lightSleepSecond: Int,
                      deepSleepSecond: Int,
                      sleepStartTimestamp: Int): DeviceConfigBuilder = apply {
        addItem(DailySleepConfig(awakeSecond, lightSleepSecond, deepSleepSecond, sleepStartTimestamp))
    }

    @Throws(IllegalArgumentException::class)
    fun addDailyCalorie(calorie: Long): DeviceConfigBuilder = apply {
        addItem(DailyCalorieConfig(calorie))
    }

    @Throws(IllegalArgumentException::class)
    fun addTime(timestampInSecond: Long,
                utcOffsetInMinute: Short,
                dstOffsetInMinute: Short): DeviceConfigBuilder = apply {
        // Seconds and minutes are passed through as given, with no unit conversion here.
        addItem(TimeConfig(timestampInSecond, utcOffsetInMinute, dstOffsetInMinute))
    }

    fun addHeartRateMode(heartRateMode: HeartRateModeConfig.HeartRateMode): DeviceConfigBuilder = apply {
        addItem(HeartRateModeConfig(heartRateMode))
    }

    fun addVibeStrength(vibeStrengthLevel: VibeStrengthConfig.VibeStrengthLevel): DeviceConfigBuilder = apply {
        addItem(VibeStrengthConfig(vibeStrengthLevel))
    }

    fun addDisplayUnit(temperatureUnit: TemperatureUnit,
                       caloriesUnit: CaloriesUnit,
                       distanceUnit: DistanceUnit,
                       timeFormat: TimeFormat,
                       dateFormat: DateFormat): DeviceConfigBuilder = apply {
        addItem(DisplayUnitConfig(temperatureUnit, caloriesUnit, distanceUnit, timeFormat, dateFormat))
    }

    @Throws(IllegalArgumentException::class)
    fun addSecondTimezoneOffset(secondTimezoneOffsetInMinute: Short): DeviceConfigBuilder = apply {
        addItem(SecondTimezoneOffsetConfig(secondTimezoneOffsetInMinute))
    }

    @Throws(IllegalArgumentException::class)
    fun addDailyTotalActiveMinute(totalActiveMinute: Int): DeviceConfigBuilder = apply {
        addItem(DailyTotalActiveMinuteConfig(totalActiveMinute))
    }

    @Throws(IllegalArgumentException::class)
    fun addDailyCalorieGoal(calorieGoal: Long): DeviceConfigBuilder = apply {
        addItem(DailyCalorieGoalConfig(calorieGoal))
    }

    @Throws(IllegalArgumentException::class)
    fun addDailyDistance(distanceInCentimeter: Long): DeviceConfigBuilder = apply {
        // The distance stays in centimeters; no conversion happens on this path.
        addItem(DailyDistanceConfig(distanceInCentimeter))
    }

    @Throws(IllegalArgumentException::class)
    fun addDailyStep(totalStep: Long): DeviceConfigBuilder = apply {
        addItem(DailyStepConfig(totalStep))
    }

    @Throws(IllegalArgumentException::class)
    fun addDailyStepGoal(stepGoal: Long): DeviceConfigBuilder = apply {
        addItem(DailyStepGoalConfig(stepGoal))
    }

    /**
     * This is public, so callers can add any DeviceConfigItem directly, and the same
     * replace-by-key rule applies.
     */
    fun addItem(item: DeviceConfigItem) {
        // Removing before appending moves a replaced key to the end. For example, adding A with
        // key1, B with key2, then A2 with key1 leaves [B, A2].
        items.removeAll{ it.key == item.key }
        items.add(item)
    }

    fun toArray(): Array<DeviceConfigItem> {
        // Returns a new array, so later adds do not change an array that was already taken.
        return this.items.toTypedArray()
    }
}

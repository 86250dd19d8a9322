/*
 * Converts between the stored int value, this enum and the SDK's heart-rate mode enum.
 */
package com.evlaria.frameworks.buttonservice.enums

import com.solrerio.blesdk.device.data.config.HeartRateModeConfig

/**
 * The heart-rate sampling mode; NONE means the watch reported none.
 */
enum class HeartRateMode(val value: Int) {
    NONE(-1),
    CONTINUOUS(0),
    LOW_POWER(1),
    DISABLE(2);

    fun toSDKHeartRateMode(): HeartRateModeConfig.HeartRateMode = when (this) {
        // NONE has no SDK counterpart, so the watch is sent CONTINUOUS.
        CONTINUOUS, NONE -> HeartRateModeConfig.HeartRateMode.CONTINUOUS
        LOW_POWER -> HeartRateModeConfig.HeartRateMode.LOW_POWER
        DISABLE -> HeartRateModeConfig.HeartRateMode.DISABLE
    }

    companion object {
        /**
         * An unknown value such as 5 gives NONE instead of throwing.
         */
        @JvmStatic
        fun fromValue(value: Int): HeartRateMode = values().firstOrNull { it.value == value } ?: NONE

        /**
         * Never yields NONE, so a mode read from the watch is always one of the three real modes.
         */
        @JvmStatic
        fun consume(mode: HeartRateModeConfig.HeartRateMode): HeartRateMode = when (mode) {
            HeartRateModeConfig.HeartRateMode.CONTINUOUS -> CONTINUOUS
            HeartRateModeConfig.HeartRateMode.LOW_POWER -> LOW_POWER
            HeartRateModeConfig.HeartRateMode.DISABLE -> DISABLE
        }
    }
}

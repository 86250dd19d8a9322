package com.evlaria.frameworks.buttonservice.utils

import com.solrerio.blesdk.device.data.config.SecondTimezoneOffsetConfig

object SettingsUtils {

    /**
     * The watch takes a second timezone offset (in minutes) only within the SDK's range.
     */
    fun isSecondTimezoneInRange(offsetInMinute: Short): Boolean {
        return offsetInMinute in SecondTimezoneOffsetConfig.MINIMUM_TIMEZONE_OFFSET_IN_MINUTE..SecondTimezoneOffsetConfig.MAXIMUM_TIMEZONE_OFFSET_IN_MINUTE
    }
}

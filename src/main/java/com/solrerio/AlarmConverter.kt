package com.solrerio

import androidx.room.TypeConverter
import com.evlaria.frameworks.buttonservice.extensions.toBleAlarmSettings
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.portfolio.platform.data.source.local.alarm.Alarm

/**
 * Converts the app's alarms: the repeat days to and from their database column (the day numbers
 * joined by commas), and a list of alarms to the settings that the device takes.
 */
class AlarmConverter {
    @TypeConverter
    fun fromDays(days: IntArray?): String? = days?.joinToString(",")

    @TypeConverter
    fun toDays(value: String?): IntArray? {
        if (value == null) {
            return null
        }
        return value.split(",").filter { it.isNotBlank() }.map { it.trim().toInt() }.toIntArray()
    }

    companion object {
        /** Each alarm becomes one device setting, in list order; repeat days go only with repeated alarms. */
        @JvmStatic
        fun toDeviceAlarms(alarms: List<Alarm>): List<AlarmSetting> = alarms.map {
            com.evlaria.frameworks.buttonservice.model.Alarm(it.totalMinutes, it.days, it.isRepeated)
        }.toBleAlarmSettings()
    }
}

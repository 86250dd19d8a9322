/*
 * Turns app Alarm records into AlarmSetting entries by splitting a minute-of-day count into hour
 * and minute and mapping Calendar day numbers onto AlarmDay values. Those settings can then be
 * converted into an array of the blesdk alarm type. They can also be compared as whole lists.
 * isSame sorts copies with sortMultiAlarmSettingList before matching, so the order of entries in
 * either list has no effect.
 */
package com.evlaria.frameworks.buttonservice.extensions

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.Alarm
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashSet

fun List<Alarm>.toBleAlarmSettings(): ArrayList<AlarmSetting> {
    val multipleAlarmSetting = ArrayList<AlarmSetting>()
    this.forEach {
        val days = it.days
        if (days == null || days.isEmpty()) {
            // Integer division splits the minute count: 450 gives hours 7 and minute 450 - 420 =
            // 30. With no days, only hour and minute are passed, with no repeat flag.
            val hours = it.alarmMinute / 60
            multipleAlarmSetting.add(
                AlarmSetting(
                    hours, it.alarmMinute - (hours * 60)
                )
            )
        } else {
            // The HashSet collapses repeated days, so Calendar days [2, 2] yield a single MONDAY.
            val alarmDays = HashSet<AlarmSetting.AlarmDay>()
            days.forEach { day ->
                alarmDays.add(convertCalendarDayToBleDay(day))
            }
            val hours = it.alarmMinute / 60
            multipleAlarmSetting.add(
                AlarmSetting(
                    hours,
                    it.alarmMinute - hours * 60,
                    it.isRepeat,
                    alarmDays
                )
            )
        }
    }
    return multipleAlarmSetting
}

fun List<AlarmSetting>.toSDKV2Setting(): Array<com.solrerio.blesdk.device.data.alarm.Alarm> {
    // Entries whose own conversion returns null are dropped, so the array can be shorter than the
    // list.
    return this.mapNotNull {
        it.toSDKV2Setting()
    }.toTypedArray<com.solrerio.blesdk.device.data.alarm.Alarm>()
}

/**
 * Two lists match when both are empty (or null), or when their sorted entries print alike.
 */
fun isSame(listOne: List<AlarmSetting>?, listTwo: List<AlarmSetting>?): Boolean {
    // Null and empty are treated alike, and the result is false when only one side is empty.
    val isOneEmpty = listOne == null || listOne.isEmpty()
    val isTwoEmpty = listTwo == null || listTwo.isEmpty()
    if (isOneEmpty || isTwoEmpty) {
        return isOneEmpty && isTwoEmpty
    }

    if (listOne!!.size != listTwo!!.size) {
        return false
    }
    // Copies are sorted so the caller's lists keep their order.
    val copyListOne = ArrayList(listOne)
    val copyListTwo = ArrayList(listTwo)
    sortMultiAlarmSettingList(copyListOne)
    sortMultiAlarmSettingList(copyListTwo)
    for (i in copyListOne.indices) {
        val alarmSettingOne = copyListOne[i]
        val alarmSettingTwo = copyListTwo[i]
        // Only the string forms are compared, so two settings match exactly when
        // AlarmSetting.toString prints them alike.
        if (alarmSettingOne.toString() != alarmSettingTwo.toString()) {
            return false
        }
    }
    return true
}

fun convertCalendarDayToBleDay(day: Int): AlarmSetting.AlarmDay {
    return when (day) {
        Calendar.SUNDAY -> AlarmSetting.AlarmDay.SUNDAY
        Calendar.MONDAY -> AlarmSetting.AlarmDay.MONDAY
        Calendar.TUESDAY -> AlarmSetting.AlarmDay.TUESDAY
        Calendar.WEDNESDAY -> AlarmSetting.AlarmDay.WEDNESDAY
        Calendar.THURSDAY -> AlarmSetting.AlarmDay.THURSDAY
        Calendar.FRIDAY -> AlarmSetting.AlarmDay.FRIDAY
        Calendar.SATURDAY -> AlarmSetting.AlarmDay.SATURDAY
        else -> {
            // Any value outside Calendar.SUNDAY to Calendar.SATURDAY is logged and falls back to
            // MONDAY.
            FLogger.local.e(
                "AlarmExtension",
                "Calendar day isn't correct"
            )
            AlarmSetting.AlarmDay.MONDAY
        }
    }
}

/**
 * Orders by alarm days, then hour, then minute, then repeat flag; null entries sort first.
 */
fun sortMultiAlarmSettingList(multiAlarmSettingList: MutableList<AlarmSetting>) {
    Collections.sort(multiAlarmSettingList) { alarmOne, alarmTwo ->
        when {
            alarmOne == null || alarmTwo == null -> {
                // A null first argument against a non-null one gives -1 - 1 = -2, so nulls sort
                // first. The reverse gives 2, and two nulls give 0.
                return@sort (if (alarmOne == null) -1 else 1) - if (alarmTwo == null) -1 else 1
            }
            alarmOne.alarmDaysAsInt - alarmTwo.alarmDaysAsInt != 0 -> return@sort alarmOne.alarmDaysAsInt - alarmTwo.alarmDaysAsInt
            alarmOne.hour - alarmTwo.hour != 0 -> return@sort alarmOne.hour - alarmTwo.hour
            alarmOne.minute - alarmTwo.minute != 0 -> return@sort alarmOne.minute - alarmTwo.minute
            else -> return@sort (if (alarmOne.isRepeat) 1 else -1) - if (alarmTwo.isRepeat) 1 else -1
        }
    }
}

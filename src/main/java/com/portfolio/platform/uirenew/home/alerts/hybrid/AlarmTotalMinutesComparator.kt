/*
 * Orders alarms ascending by totalMinutes; the presenter uses it to sort its alarm list.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid

import com.portfolio.platform.data.source.local.alarm.Alarm

class AlarmTotalMinutesComparator : Comparator<Alarm> {

    override fun compare(alarm1: Alarm, alarm2: Alarm): Int {
        return compareValues(alarm1.totalMinutes, alarm2.totalMinutes)
    }
}

package com.solrerio

import com.solrerio.blesdk.device.data.alarm.Alarm

/** Sets the alarms of the watch. */
interface AlarmFeature {
    fun setAlarms(alarms: Array<Alarm>): ProgressTask<Unit>
}

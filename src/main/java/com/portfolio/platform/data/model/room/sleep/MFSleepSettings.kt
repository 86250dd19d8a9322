/*
 * Holds a sleep goal in minutes from JSON key currentGoalMinutes; body fields stay outside
 * data-class equality.
 */
package com.portfolio.platform.data.model.room.sleep

import com.solrerio.LocalId
import com.google.gson.annotations.SerializedName

data class MFSleepSettings(
    @SerializedName("currentGoalMinutes")
    var sleepGoal: Int
) {
    @SerializedName("timezoneOffset")
    var timezoneOffset = 0
    @LocalId
    var id = 0
}

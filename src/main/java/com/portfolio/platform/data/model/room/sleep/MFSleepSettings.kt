package com.portfolio.platform.data.model.room.sleep

import com.solrerio.LocalId
import com.google.gson.annotations.SerializedName as re2

/**
 * timezoneOffset and id sit in the body, so equals, hashCode and copy ignore them.
 */
data class MFSleepSettings(
    @re2("currentGoalMinutes")
    var sleepGoal: Int
) {
    @re2("timezoneOffset")
    var timezoneOffset = 0
    @LocalId
    var id = 0
}

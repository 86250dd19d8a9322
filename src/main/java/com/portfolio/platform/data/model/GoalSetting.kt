package com.portfolio.platform.data.model

import com.solrerio.LocalId
import com.google.gson.annotations.SerializedName as re2
import java.util.Date
import java.util.TimeZone

data class GoalSetting(
    @re2("currentTarget") var currentTarget: Int) {
    @LocalId
    var id: Int = 0
    /**
     * UTC offset in seconds at creation time, DST included. UTC+7 gives 25200.
     */
    @re2("timezoneOffset")
    var timezone: Int? = TimeZone.getDefault().getOffset(Date().time) / 1000
}

/*
 * Holds a goal target with a local id and a time zone offset.
 */
package com.portfolio.platform.data.model

import com.solrerio.LocalId
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.TimeZone

data class GoalSetting(
    @SerializedName("currentTarget") var currentTarget: Int) {
    @LocalId
    var id: Int = 0
    /**
     * The offset is in seconds and is taken at creation, with DST included.
     */
    @SerializedName("timezoneOffset")
    var timezone: Int? = TimeZone.getDefault().getOffset(Date().time) / 1000
}

/*
 * Holds one day's sleep minutes against a goal, with an optional sleep state distribution and
 * timestamps, as a Serializable data class.
 */
package com.portfolio.platform.data.model.room.sleep

import com.solrerio.DateFormatHelper
import org.joda.time.DateTime
import java.io.Serializable
import java.util.Date

data class MFSleepDay(var date: Date,
                      var goalMinutes: Int,
                      var sleepMinutes: Int,
                      var sleepStateDistInMinute: SleepDistribution?,
                      var createdAt: DateTime?,
                      var updatedAt: DateTime?) : Serializable {

    /**
     * Properties declared in the body are left out of the generated equals, hashCode, copy and
     * toString.
     */
    var averageSleepOfWeek: Double? = 0.0
    var pinType: Int = 0
    /**
     * Evaluated once when the object is constructed, and not recomputed afterwards.
     */
    var timezoneOffset: Int = DateFormatHelper.getTimezoneOffsetInSecond()
}

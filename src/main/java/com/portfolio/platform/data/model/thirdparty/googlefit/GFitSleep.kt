/*
 * Records sleep minutes for one span given by start and end times.
 */
package com.portfolio.platform.data.model.thirdparty.googlefit

data class GFitSleep(
        var sleepMins: Int,
        var startTime: Long,
        var endTime: Long
) {
    var id = 0
}

/*
 * Pairs a heart-rate Float value with its start and end times.
 */
package com.portfolio.platform.data.model.thirdparty.googlefit

data class GFitHeartRate(
        var value: Float,
        var startTime: Long,
        var endTime: Long
) {
    var id = 0
}

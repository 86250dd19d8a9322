/*
 * Pairs step, distance and calorie values with one start and end time.
 */
package com.portfolio.platform.data.model.thirdparty.googlefit

data class GFitSample(
        var step: Int,
        var distance: Float,
        var calorie: Float,
        var startTime: Long,
        var endTime: Long
) {
    var id = 0
}

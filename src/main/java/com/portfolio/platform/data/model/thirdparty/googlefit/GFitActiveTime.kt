/*
 * Holds active-time Long values in a list that defaults to empty.
 */
package com.portfolio.platform.data.model.thirdparty.googlefit

data class GFitActiveTime(
        var activeTimes: List<Long> = emptyList()
) {
    var id = 0
}

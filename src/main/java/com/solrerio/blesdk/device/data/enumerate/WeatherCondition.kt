/*
 * Lists weather conditions, each with an id and a lowercase logName.
 */
package com.solrerio.blesdk.device.data.enumerate

import java.util.Locale

enum class WeatherCondition {
    CLEAR_DAY,
    CLEAR_NIGHT,
    CLOUDY,
    PARTLY_CLOUDY_DAY,
    PARTLY_CLOUDY_NIGHT,
    RAIN,
    SNOW,
    SLEET,
    STORMY,
    FOG,
    WIND,
    ;

    /**
     * The id is the declaration position, so FOG is 9, and inserting a constant shifts every id
     * after it.
     */
    val id: Int = this.ordinal
    val logName: String = this.name.toLowerCase(Locale.US)
}

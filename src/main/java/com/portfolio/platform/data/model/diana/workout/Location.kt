/*
 * Holds a latitude and longitude pair as two private Long values.
 */
package com.portfolio.platform.data.model.diana.workout

data class Location(
    private val latitude: Long,
    private val longitude: Long
)

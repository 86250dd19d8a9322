package com.portfolio.platform.data.model

import com.google.gson.annotations.Expose as pe2

/**
 * Each field carries pe2, the same as Category's fields.
 */
data class DNDScheduledTimeModel(
    @field:pe2 var scheduledTimeName: String,
    @field:pe2 var minutes: Int,
    @field:pe2 var scheduledTimeType: Int
)

package com.portfolio.platform.data.model

import com.google.gson.annotations.Expose

/**
 * Each field carries Expose, the same as Category's fields.
 */
data class DNDScheduledTimeModel(
    @field:Expose var scheduledTimeName: String,
    @field:Expose var minutes: Int,
    @field:Expose var scheduledTimeType: Int
)

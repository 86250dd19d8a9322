package com.portfolio.platform.data.model

import com.google.gson.annotations.Expose as pe2

/**
 * All six fields carry pe2, so any new field should too.
 */
data class Category(
    @field:pe2 var id: String,
    @field:pe2 var englishName: String,
    @field:pe2 var name: String,
    @field:pe2 var updatedAt: String,
    @field:pe2 var createdAt: String,
    @field:pe2 var priority: Int
)

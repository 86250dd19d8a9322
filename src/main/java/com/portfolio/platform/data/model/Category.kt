package com.portfolio.platform.data.model

import com.google.gson.annotations.Expose

/**
 * All six fields carry Expose, so any new field should too.
 */
data class Category(
    @field:Expose var id: String,
    @field:Expose var englishName: String,
    @field:Expose var name: String,
    @field:Expose var updatedAt: String,
    @field:Expose var createdAt: String,
    @field:Expose var priority: Int
)
